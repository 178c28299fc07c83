/*
 * Retrofit interface: each method POSTs the given body and emits the reply parsed by Gson into its
 * return type, as an Observable.
 */
package com.selvevik.messanger.sns.net;

import com.message.ads.config.AdConfigResponse;
import com.selvevik.messanger.sns.net.response.ConfigResponse;
import com.selvevik.messanger.sns.net.response.UpdateResponse;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface Api {

    @POST("/adp/data/list")
    Observable<AdConfigResponse> getAd(@Body RequestBody body);

    @POST("/ads/data/list")
    Observable<Object> getSdk(@Body RequestBody body);

    /**
     * getConfig and getUpdate share one path; the body's type field picks the server's reply, and
     * the return type picks the parsing.
     */
    @POST("/apii/data/list")
    Observable<ConfigResponse> getConfig(@Body RequestBody body);

    @POST("/apii/data/list")
    Observable<UpdateResponse> getUpdate(@Body RequestBody body);
}
