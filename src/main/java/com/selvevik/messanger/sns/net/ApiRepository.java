/*
 * Pass-through over Api: each fetch method forwards the body and returns Retrofit's Observable
 * unchanged. Since that Observable is cold, no request is sent until AdDataLoader subscribes.
 */
package com.selvevik.messanger.sns.net;

import com.message.ads.config.AdConfigResponse;
import com.selvevik.messanger.sns.net.response.ConfigResponse;
import com.selvevik.messanger.sns.net.response.UpdateResponse;

import io.reactivex.Observable;
import okhttp3.RequestBody;

public class ApiRepository {

    private Api api;

    public ApiRepository(Api api) {
        this.api = api;
    }

    public Observable<AdConfigResponse> fetchAd(RequestBody body) {
        return api.getAd(body);
    }

    public Observable<ConfigResponse> fetchConfig(RequestBody body) {
        return api.getConfig(body);
    }

    public Observable<UpdateResponse> fetchUpdate(RequestBody body) {
        return api.getUpdate(body);
    }

}
