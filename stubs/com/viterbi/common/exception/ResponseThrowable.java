// Stand-in for the maker's base library (com.viterbi.common), written from its callers: a failed request.
package com.viterbi.common.exception;

public class ResponseThrowable extends Exception {
    public ResponseThrowable(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
