// Stand-in for the maker's ad service (com.viterbi.basecore): which screen resumed.
package com.viterbi.basecore;

public enum ScreenType {
    MINE
}
