/*
 * Loads JSON for a key in two requests. The first returns a wrapper whose data value is passed as
 * the argument of a second api.getJson call, and the second response goes to the view with the
 * original key. queryJson shows the loading dialog and calls queryJsonDetail only when the first
 * request succeeds. Errors from either request go to the base ResponseCallback handling.
 */
package com.ixrotra.tool154.ui.mime.main;

import com.blankj.utilcode.util.StringUtils;
import com.viterbi.common.base.BasePresenterImpl;
import com.viterbi.common.exception.ResponseThrowable;
import com.viterbi.common.network.ResponseCallback;
import com.viterbi.common.util.ToastUtils;
import com.ixrotra.tool154.entitys.VtbBaseResult;

public class MainPresenter extends BasePresenterImpl<MainView> implements MainPresenterApi {

    public MainPresenter(MainView mView) {
        super(mView);
    }


    @Override
    public void queryJson(String key) {

        view.showLoadingDialog();
        request(api.getJson(key), new ResponseCallback() {
            @Override
            public void onSuccess(Object vtbBaseResult) {
                // Round-trips the untyped response through Gson to map it onto VtbBaseResult.
                VtbBaseResult baseResult = gson.fromJson(gson.toJson(vtbBaseResult), VtbBaseResult.class);
                // Only code 10000 continues; otherwise the server's msg is shown in a toast, or a
                // fixed fallback text when msg is empty.
                if (baseResult.getCode() == 10000) {
                    queryJsonDetail(key, baseResult.getData().toString());
                } else {
                    ToastUtils.showShort(StringUtils.isEmpty(baseResult.getMsg()) ? "数据请求失败,请重新打开app" : baseResult.getMsg());
                }
            }


            @Override
            public void onError(ResponseThrowable responseThrowable) {
                super.onError(responseThrowable);
            }
        });
    }

    public void queryJsonDetail(String key, String url) {
        request(api.getJson(url), new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                // Passes the whole second response, serialized as JSON, in the json argument.
                view.queryJsonSuccess(key, gson.toJson(response));
            }

            @Override
            public void onError(ResponseThrowable responseThrowable) {
                super.onError(responseThrowable);
            }
        });
    }
}
