// Stand-in for the maker's base library (com.viterbi.common), written from its callers: the HTTP API of BasePresenterImpl.
package com.viterbi.common.network;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ApiService {
    @GET
    Observable<Object> getJson(@Url String url);
}
