// Stand-in for the maker's ad service (com.viterbi.basecore): where an ad would show.
package com.viterbi.basecore;

public enum AdPosition {
    FIRST_PAGE, SECOND_PAGE, THIRD_PAGE
}
