/*
 * Lazily builds one ApiRepository around a Retrofit implementation of Api, created from the
 * RetrofitClient singleton.
 */
package com.selvevik.messanger.sns.net;

public class ApiManager {

    private static volatile ApiManager instance;

    private ApiRepository apiRepository;

    private ApiManager() {
        RetrofitClient retrofitClient = RetrofitClient.getInstance();
        apiRepository = new ApiRepository(retrofitClient.getRetrofit().create(Api.class));
    }

    /**
     * The first call also builds RetrofitClient, which passes MessengerApplication.getInstance()
     * to HeaderInterceptor; that context is dereferenced there, so the application must exist
     * first.
     */
    public static ApiManager getInstance() {
        if (instance == null) {
            synchronized (ApiManager.class) {
                if (instance == null) {
                    instance = new ApiManager();
                }
            }
        }

        return instance;
    }

    public ApiRepository getApiRepository() {
        return apiRepository;
    }

}
