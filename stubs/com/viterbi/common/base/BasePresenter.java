// Stand-in for the maker's base library (com.viterbi.common), written from its callers: a presenter's type.
package com.viterbi.common.base;

public interface BasePresenter {
}
