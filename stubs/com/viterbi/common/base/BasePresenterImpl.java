// Stand-in for the maker's base library (com.viterbi.common), written from its callers: runs a request on the io
// scheduler, hands its result to the callback on the main thread and then hides the view's loading.
package com.viterbi.common.base;

import com.google.gson.Gson;
import com.viterbi.common.exception.ResponseThrowable;
import com.viterbi.common.network.ApiService;
import com.viterbi.common.network.ResponseCallback;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class BasePresenterImpl<V extends BaseView> implements BasePresenter {
    protected V view;
    /** One HTTP client for every presenter. */
    protected static final ApiService api = new Retrofit.Builder().baseUrl("http://localhost/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build().create(ApiService.class);
    protected Gson gson = new Gson();

    public BasePresenterImpl(V view) {
        this.view = view;
    }

    protected <T> void request(Observable<T> observable, ResponseCallback callback) {
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            callback.onSuccess(result);
            view.hideLoading();
        }, throwable -> {
            callback.onError(new ResponseThrowable(throwable));
            view.hideLoading();
        });
    }
}
