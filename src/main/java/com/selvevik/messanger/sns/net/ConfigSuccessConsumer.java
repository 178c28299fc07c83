/*
 * Copies each field of a parsed config response into preferences under fixed keys, then runs
 * LockFeatureMigrator part way through. Most values go through PreferenceHelper; the lock refresh
 * flag goes through PreferenceStore instead.
 */
package com.selvevik.messanger.sns.net;

import com.selvevik.messanger.sns.MessengerApplication;
import com.selvevik.messanger.sns.net.response.ConfigData;
import com.selvevik.messanger.sns.net.response.ConfigResponse;
import com.selvevik.messanger.sns.utils.LockFeatureMigrator;
import com.selvevik.messanger.sns.utils.PreferenceHelper;
import com.selvevik.screenlocklibrary.b.PreferenceStore;

import io.reactivex.functions.Consumer;

class ConfigSuccessConsumer implements Consumer<ConfigResponse> {
    final AdDataLoader loader;

    ConfigSuccessConsumer(AdDataLoader loader) {
        this.loader = loader;
    }

    @Override
    public void accept(ConfigResponse response) throws Exception {
        // getData() is dereferenced without a check. A response with no data throws here, and
        // RxJava then disposes the subscription and sends the exception to ConfigErrorConsumer.
        // Any keys already written before a throw stay written.
        ConfigData data = response.getData();
        // Several rates are cast or boxed to Float before storing, so readers of these keys must
        // read a float.
        PreferenceHelper.put(MessengerApplication.getInstance(), "impression_times_rate", Float.valueOf((float) data.getImpressionTimesRate()));
        PreferenceHelper.put(MessengerApplication.getInstance(), "banner_bottom_rate", Float.valueOf(data.getBannerBottomRate()));
        PreferenceHelper.put(MessengerApplication.getInstance(), "banner_item_rate", Float.valueOf(data.getBannerItemRate()));
        PreferenceHelper.put(MessengerApplication.getInstance(), "version_code", Float.valueOf(data.getVersionCode()));
        // This flag is stored in PreferenceStore, not PreferenceHelper, so code reading it must
        // look there.
        PreferenceStore.putBoolean(MessengerApplication.getInstance(), "lock_ads_refresh", data.getLockAdsRefresh());
        PreferenceHelper.put(MessengerApplication.getInstance(), "splash_inner_times_rate", Float.valueOf((float) data.getSplashInnerTimesRate()));
        PreferenceHelper.put(MessengerApplication.getInstance(), "notify_message_rate", Float.valueOf((float) data.getNotifyMessageRate()));
        // These two values are stored with the getters' own types, unlike the Float rates around
        // them.
        PreferenceHelper.put(MessengerApplication.getInstance(), "show_num_exit", data.getShowNumExit());
        PreferenceHelper.put(MessengerApplication.getInstance(), "use_native_num", data.getUseNativeNum());
        PreferenceHelper.put(MessengerApplication.getInstance(), "enter_app_tames_rate", Float.valueOf(data.getEnterAppTamesRate()));
        PreferenceHelper.put(MessengerApplication.getInstance(), "end_app_impression_times_tate", Float.valueOf(data.getEndAppImpressionTimesRate()));
        // Runs after the keys above are written but before the last four, so moving it changes
        // which stored values it could see.
        LockFeatureMigrator.migrateLockSettings();
        PreferenceHelper.put(MessengerApplication.getInstance(), "five_star_dialog_rate", data.getFiveStarDialogRate());
        PreferenceHelper.put(MessengerApplication.getInstance(), "enter_messenger_app_tames_rate", data.getEnterMessengerAppTamesRate());
        PreferenceHelper.put(MessengerApplication.getInstance(), "enter_other_app_tames_rate", data.getEnterOtherAppTamesRate());
        PreferenceHelper.put(MessengerApplication.getInstance(), "end_app_exit_page_times_tate", data.getEndAppExitPageTimesRate());
    }
}
