/*
 * Stores the latest version from a parsed update response in preferences.
 */
package com.selvevik.messanger.sns.net;

import com.selvevik.messanger.sns.MessengerApplication;
import com.selvevik.messanger.sns.net.response.UpdateResponse;
import com.selvevik.messanger.sns.utils.PreferenceHelper;

import io.reactivex.functions.Consumer;

class UpdateSuccessConsumer implements Consumer<UpdateResponse> {
    final AdDataLoader loader;

    UpdateSuccessConsumer(AdDataLoader loader) {
        this.loader = loader;
    }

    @Override
    public void accept(UpdateResponse response) throws Exception {
        // A response without data throws here, and RxJava sends the exception to
        // UpdateErrorConsumer.
        PreferenceHelper.put(MessengerApplication.getInstance(), "latest_version", response.getData().getLatestVersion());
    }
}
