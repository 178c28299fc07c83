/*
 * Receives a custom change-language broadcast and saves its "language_code" extra to the
 * preferences that LocaleManager reads. Null or blank codes are ignored; a stored value takes
 * effect only on the next updateLocale call.
 */
package com.selvevik.screenlocklibrary.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.selvevik.screenlocklibrary.b.PreferenceStore;

public class LanguageChangeReceiver extends BroadcastReceiver {

    private void saveLanguage(Context context, String language) {
        SharedPreferences prefs = PreferenceStore.getPrefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("language_code", language);
        // apply writes in the background, unlike PreferenceStore's commit-based setters, so
        // onReceive returns without waiting for the write to finish.
        editor.apply();
    }

    @Override public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.solo.security.changeLanguage".equals(action)) {
            String languageCode = intent.getStringExtra("language_code");
            // The code is saved untrimmed; trimming only serves to reject whitespace-only values.
            if (languageCode != null && !TextUtils.isEmpty(languageCode.trim())) {
                saveLanguage(context, languageCode);
            }
        }
    }
}
