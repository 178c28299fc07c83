/*
 * Handles a parsed ad response by logging the config list as JSON and passing it to
 * MediationUtils.saveAds with the application context.
 */
package com.selvevik.messanger.sns.net;

import android.util.Log;

import com.google.gson.Gson;
import com.message.ads.mediation.MediationUtils;
import com.message.ads.config.AdConfig;
import com.message.ads.config.AdConfigResponse;
import com.selvevik.messanger.sns.MessengerApplication;

import java.util.List;

import io.reactivex.functions.Consumer;

class AdSuccessConsumer implements Consumer<AdConfigResponse> {
    final AdDataLoader loader;

    AdSuccessConsumer(AdDataLoader loader) {
        this.loader = loader;
    }

    @Override
    public void accept(AdConfigResponse response) throws Exception {
        List<AdConfig> configs = response.getDatas();
        // A null or empty list returns before saveAds, so an empty response leaves whatever was
        // saved before.
        if (configs == null || configs.isEmpty()) {
            return;
        }
        Log.d("http---->", new Gson().toJson(configs));
        MediationUtils.saveAds(MessengerApplication.getInstance(), configs);
    }
}
