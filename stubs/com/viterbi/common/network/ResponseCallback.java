// Stand-in for the maker's base library (com.viterbi.common), written from its callers: the outcome of a request.
package com.viterbi.common.network;

import com.viterbi.common.exception.ResponseThrowable;
import com.viterbi.common.util.ToastUtils;

public abstract class ResponseCallback {
    public abstract void onSuccess(Object result);

    public void onError(ResponseThrowable throwable) {
        ToastUtils.showShort(throwable.getMessage());
    }
}
