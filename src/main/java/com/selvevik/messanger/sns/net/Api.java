package com.selvevik.messanger.sns.net;

import com.message.ads.config.AdConfigResponse;
import com.selvevik.messanger.sns.net.response.ConfigResponse;
import com.selvevik.messanger.sns.net.response.UpdateResponse;

import okhttp3.RequestBody;
import retrofit2.http.Body;

/**
 * Both getConfig and getUpdate post to the same path, so the server must tell them apart by the
 * request body. The response type is chosen only on this side.
 */
public interface Api {

    @retrofit2.a.l("/adp/data/list")
    c.a.h<AdConfigResponse> getAd(@Body RequestBody body);

    @retrofit2.a.l("/ads/data/list")
    c.a.h<Object> getSdk(@Body RequestBody body);

    /**
     * Shares its path with getUpdate. The encrypted body's type field ("control" or "update")
     * selects the reply.
     */
    @retrofit2.a.l("/apii/data/list")
    c.a.h<ConfigResponse> getConfig(@Body RequestBody body);

    @retrofit2.a.l("/apii/data/list")
    c.a.h<UpdateResponse> getUpdate(@Body RequestBody body);
}
