/*
 * Forces the app's resources onto a language chosen in shared preferences, falling back to the
 * system locale when the choice is "auto". updateLocale resolves the saved choice, writes it into
 * the current resource configuration and pushes that back to the resources, so later string
 * lookups use it. Chinese variants collapse to two locales, Locale.CHINA and Locale.TAIWAN.
 */
package com.selvevik.screenlocklibrary.b;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.Locale;

public class LocaleManager {

    private final Context context;

    public LocaleManager(Context context) {
        this.context = context;
    }

    /**
     * setLocale is used from API 24 (SDK_INT above M); older versions assign the deprecated field
     * directly.
     */
    @SuppressWarnings("deprecation") // Suppression for Configuration.locale
    private void applyLocale(Configuration config, Locale locale) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            config.setLocale(locale);
        } else {
            config.locale = locale;
        }
    }

    /**
     * Reads the "language_code" key that LanguageChangeReceiver writes; e.g. "zh_HK" maps to
     * Locale.TAIWAN and "fr" to a language-only Locale. Any other code, even one with a region
     * part, is passed whole to new Locale as a language.
     */
    private Locale resolveSavedLocale() {
        Locale systemLocale = getSystemLocale();
        SharedPreferences prefs = PreferenceStore.getPrefs(context);
        String language = prefs.getString("language_code", "auto");

        if ("auto".equals(language)) {
            return systemLocale;
        } else if ("zh_CN".equals(language)) {
            return Locale.CHINA;
        } else if (("zh_HK".equals(language) || "zh_TW".equals(language))) {
            return Locale.TAIWAN;
        } else {
            return new Locale(language);
        }
    }

    /**
     * Reads the device's system configuration, not the app's, so an override applied by
     * updateLocale does not change the result. Region is dropped except for Chinese: zh with
     * country CN gives Locale.CHINA, and zh with any other country, or none, gives Locale.TAIWAN.
     */
    public Locale getSystemLocale() {
        Locale systemLocale;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            systemLocale = Resources.getSystem().getConfiguration().getLocales().get(0);
        } else {
            systemLocale = Resources.getSystem().getConfiguration().locale;
        }

        String language = systemLocale.getLanguage();
        String country = systemLocale.getCountry();
        if ("zh".equalsIgnoreCase(language)) {
            if ("cn".equalsIgnoreCase(country)) {
                return Locale.CHINA;
            } else {
                return Locale.TAIWAN;
            }
        } else {
            return new Locale(language);
        }
    }

    /**
     * Changes only this context's resources, and it reads the saved preference on every call, so a
     * new language must be stored before this runs.
     */
    @SuppressWarnings("deprecation") // Suppression for updateConfiguration
    public void updateLocale() {
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();

        Locale locale = resolveSavedLocale();
        applyLocale(conf, locale);

        res.updateConfiguration(conf, dm);
    }
}
