/*
 * Retrofit endpoint: a GET on the base URL's root with format=json, parsed into IpResponse.
 */
package com.selvevik.messanger.sns.utils;

import io.mobitech.content.model.mobitech.IpResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface IpifyApi {
	@GET("/?format=json")
	Call<IpResponse> resolveIp();
}
