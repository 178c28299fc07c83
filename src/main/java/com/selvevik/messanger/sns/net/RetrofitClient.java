/*
 * Lazily builds one Retrofit instance: an OkHttp client with timeouts, the header-signing
 * interceptor and basic logging. It is set up with a base URL, Gson parsing and RxJava2 adapters.
 * ApiManager uses it to create the Api implementation.
 */
package com.selvevik.messanger.sns.net;

import android.content.Context;
import android.text.TextUtils;

import com.selvevik.messanger.sns.MessengerApplication;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    private static volatile RetrofitClient instance;

    private Retrofit retrofit;

    private Context context;

    /**
     * Applied separately to connect, read and write, so each phase may take up to 25 seconds.
     */
    private final long timeoutSeconds = 25;

    private RetrofitClient() {
        context = MessengerApplication.getInstance();

        if (TextUtils.isEmpty("https://www.api-server.example/")) {
            throw new RuntimeException("base url must not be empty");
        }

        // BASIC logs only the request line and the response status, size and time, not headers or
        // bodies.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .addInterceptor(new HeaderInterceptor(context))
                .addInterceptor(loggingInterceptor)
                .build();

        Retrofit.Builder builder = new Retrofit.Builder();
        // The setting config.server.url points the app at another server, e.g. one on this
        // machine; the literal stays the default.
        builder.baseUrl(System.getProperty("config.server.url", "https://www.api-server.example/"));
        builder.client(client);
        // Gson parses reply bodies into the types declared in Api, such as ConfigResponse.
        builder.addConverterFactory(GsonConverterFactory.create());
        // Lets Api methods return Observable; the call starts only when subscribed.
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofit = builder.build();
    }

    /**
     * Double-checked lazy creation; instance is volatile, so no thread sees a half-built client.
     */
    public static RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
