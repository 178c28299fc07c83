/*
 * Shows the consent form once it loads and sends a "GDPR" tracking event for each form lifecycle
 * step. All four callbacks track under the same map key and differ only in the value text. This
 * listener holds only the activity and reaches the consent form through that activity's
 * consentManager.
 */
package com.selvevik.messanger.sns.ui.home;

import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;
import com.selvevik.messanger.sns.tracking.AppsFlyerTracker;
import com.selvevik.screenlocklibrary.b.Logger;

import java.util.HashMap;

class GdprFormTrackingListener extends ConsentFormListener {

    final HomeActivity activity;

    GdprFormTrackingListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentFormLoaded() {
        Logger.log("PlusSettingFgt", "onConsentFormLoaded===========");
        // The form is read from the activity's consentManager field, not from the one that asked
        // for the consent status.
        if (this.activity.consentManager.getConsentForm() != null) {
            this.activity.consentManager.getConsentForm().show();
            // The loaded event is tracked only when a form was found and shown. A missing form
            // leaves only the log line.
            HashMap<String, Object> eventsMap = new HashMap<>();
            eventsMap.put("欧盟政策", "GDPR Loaded : onConsentFormLoaded");
            AppsFlyerTracker.trackEventMap(activity, "GDPR", eventsMap);
        }
    }

    @Override
    public void onConsentFormOpened() {
        Logger.log("PlusSettingFgt", "onConsentFormOpened===========");
        HashMap<String, Object> eventsMap = new HashMap<>();
        eventsMap.put("欧盟政策", "GDPR Opened : onConsentFormOpened");
        AppsFlyerTracker.trackEventMap(activity, "GDPR", eventsMap);
    }

    @Override
    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
        Logger.log("PlusSettingFgt", "onConsentFormClosed===========" + consentStatus + userPrefersAdFree);
        // The chosen status and ad-free flag are logged but not put into the tracked value.
        HashMap<String, Object> eventsMap = new HashMap<>();
        eventsMap.put("欧盟政策", "GDPR Closed : onConsentFormClosed");
        AppsFlyerTracker.trackEventMap(activity, "GDPR", eventsMap);
    }

    @Override
    public void onConsentFormError(String reason) {
        Logger.log("PlusSettingFgt", "onConsentFormError===========" + reason);
        HashMap<String, Object> eventsMap = new HashMap<>();
        // Unlike the other callbacks, the error reason is appended to the tracked value, so every
        // distinct reason shows up as its own value.
        eventsMap.put("欧盟政策", "GDPR调用错误 : " + reason);
        AppsFlyerTracker.trackEventMap(activity, "GDPR", eventsMap);
    }
}
