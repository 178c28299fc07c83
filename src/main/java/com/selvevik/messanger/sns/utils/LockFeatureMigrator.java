/*
 * Sets the lock feature, safe-lock and battery-lock preferences from the stored version code,
 * enabling all three and starting the screen lock when that code is above 10, and disabling them
 * otherwise.
 */
package com.selvevik.messanger.sns.utils;

import com.selvevik.messanger.sns.MessengerApplication;
import com.selvevik.screenlocklibrary.b.PreferenceStore;

public class LockFeatureMigrator {

    public static void migrateLockSettings() {

        // A missing key reads as 0, and exactly 10 is not above the limit, so both take the
        // disabling branch, while 11 enables.
        float oldVersionCode = PreferenceHelper.getFloat(MessengerApplication.getInstance(), "version_code", 0f);
        if (oldVersionCode > 10f) {
            PreferenceHelper.putBoolean(MessengerApplication.getInstance(), "FLAG_LOCK_FUCTION_OFF_ON", true);
            PreferenceStore.putBoolean(MessengerApplication.getInstance(), "SETTINGS_SAFE_LOCK_KEY", true);

            //enable battery save default
            PreferenceStore.putBoolean(MessengerApplication.getInstance(),
                    "settings_battery_lock_key", true);

            MessengerApplication.startScreenLock(MessengerApplication.getInstance());
        } else {
            PreferenceHelper.putBoolean(MessengerApplication.getInstance(), "FLAG_LOCK_FUCTION_OFF_ON", false);
            PreferenceStore.putBoolean(MessengerApplication.getInstance(), "SETTINGS_SAFE_LOCK_KEY", false);

            PreferenceStore.putBoolean(MessengerApplication.getInstance(),
                    "settings_battery_lock_key", false);
        }
    }

}
