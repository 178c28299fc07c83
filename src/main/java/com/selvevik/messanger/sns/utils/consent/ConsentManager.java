package com.selvevik.messanger.sns.utils.consent;

import android.content.Context;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * GDPR consent: asks the consent service for the user's status and
 * builds, loads and holds the consent form; the form listener shows it once loaded.
 */
public class ConsentManager {
    private static final String PUBLISHER_ID = "pub-0000000000000000";
    public static final String PRIVACY_URL = "https://www.privacy-policy.example/";

    private ConsentInfoUpdateListener infoListener;
    private ConsentFormListener formListener;
    private ConsentForm consentForm;

    /** True when the user is in the EEA or the location is unknown, so consent applies. */
    public static boolean isInEeaOrUnknown(Context context) {
        return ConsentInformation.getInstance(context).isRequestLocationInEeaOrUnknown();
    }

    /** The "finger" row is offered only where consent applies. */
    public static boolean isAvailable(Context context) {
        return isInEeaOrUnknown(context);
    }

    public void setInfoListener(ConsentInfoUpdateListener infoListener) {
        this.infoListener = infoListener;
    }

    public void setFormListener(ConsentFormListener formListener) {
        this.formListener = formListener;
    }

    /** Requests the consent status; the answer goes to the info listener. */
    public void load(Context context) {
        ConsentInformation.getInstance(context)
                .requestConsentInfoUpdate(new String[]{PUBLISHER_ID}, infoListener);
    }

    /** Builds and loads the form; the form listener's onConsentFormLoaded shows it. */
    public void showConsentForm(Context context) {
        URL privacyUrl;
        try {
            privacyUrl = new URL(PRIVACY_URL);
        } catch (MalformedURLException e) {
            return;
        }
        consentForm = new ConsentForm.Builder(context, privacyUrl)
                .withListener(formListener)
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .build();
        consentForm.load();
    }

    public ConsentForm getConsentForm() {
        return consentForm;
    }
}
