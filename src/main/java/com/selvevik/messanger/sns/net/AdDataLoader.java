/*
 * Sends three kinds of encrypted POST requests: the ad list, the "control" config and the "update"
 * info. Each method builds a request object, turns it into JSON with Gson, encrypts it with
 * CryptoUtils and wraps it as a RequestBody. It then subscribes through the ApiManager singleton's
 * ApiRepository. Results go to paired success and error consumers that get this loader. The
 * methods don't depend on each other, and every subscription is added to one shared
 * CompositeDisposable.
 */
package com.selvevik.messanger.sns.net;

import android.annotation.SuppressLint;

import com.google.gson.Gson;
import com.selvevik.messanger.sns.MessengerApplication;
import com.selvevik.messanger.sns.net.request.ControlRequest;
import com.selvevik.messanger.sns.net.request.DataRequest;
import com.selvevik.messanger.sns.utils.AppUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.RequestBody;

public class AdDataLoader {

    private final String tag = "http---->";

    /**
     * Channel value sent in every request body, so all three requests report the same channel.
     */
    private String channel = "messngertext";

    /**
     * Collects the subscription of each request started by this loader, so they can be disposed
     * together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @SuppressLint("CheckResult")
    public void requestAds() {
        // Asks only for page 0; no other page is ever requested here.
        DataRequest dataRequest = new DataRequest()
                .setPage(0)
                .setChannel(channel)
                .setVersionCode(AppUtils.getVersionCode(MessengerApplication.getInstance()));
        // Passing DataRequest.class makes Gson serialize by the declared type.
        String json = new Gson().toJson(dataRequest, DataRequest.class);
        // The JSON body is sent encrypted
        String encryptedJson = CryptoUtils.encrypt(json);

        RequestBody body = RequestBody.create(
                okhttp3.MediaType.parse("application/json; charset=utf-8"),
                encryptedJson
        );

        // The network call, its disposal and both consumer callbacks all run on io threads, so the
        // consumers never run on the main thread and must not touch views directly.
        Disposable disposable = ApiManager.getInstance().getApiRepository().fetchAd(body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new AdSuccessConsumer(this), new AdErrorConsumer(this));
        disposables.add(disposable);
    }

    public void requestConfig() {
        // The type "control" is what tells this request apart from requestUpdate, since both reach
        // the same path in Api.
        ControlRequest controlRequest = new ControlRequest()
                .setChannel(channel)
                .setType("control")
                .setVersionCode(AppUtils.getVersionCode(MessengerApplication.getInstance()));
        String json = new Gson().toJson(controlRequest, ControlRequest.class);
        String encryptedJson = CryptoUtils.encrypt(json);

        RequestBody body = RequestBody.create(
                okhttp3.MediaType.parse("application/json; charset=utf-8"),
                encryptedJson
        );

        Disposable disposable = ApiManager.getInstance().getApiRepository().fetchConfig(body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new ConfigSuccessConsumer(this), new ConfigErrorConsumer(this));
        disposables.add(disposable);
    }

    public void requestUpdate() {
        // Same body shape as requestConfig; only the type "update" differs, and the reply is
        // parsed as UpdateResponse.
        ControlRequest controlRequest = new ControlRequest()
                .setChannel(channel)
                .setType("update")
                .setVersionCode(AppUtils.getVersionCode(MessengerApplication.getInstance()));
        String json = new Gson().toJson(controlRequest, ControlRequest.class);
        String encryptedJson = CryptoUtils.encrypt(json);

        RequestBody body = RequestBody.create(
                okhttp3.MediaType.parse("application/json; charset=utf-8"),
                encryptedJson
        );

        Disposable disposable = ApiManager.getInstance().getApiRepository().fetchUpdate(body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new UpdateSuccessConsumer(this), new UpdateErrorConsumer(this));
        disposables.add(disposable);
    }

}
