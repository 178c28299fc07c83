/*
 * Reacts to the result of a consent status request. It opens the consent form only when the device
 * is in the EEA or its location is unknown, and the stored status is still UNKNOWN. It then sends
 * a "GDPR" tracking event. A failed request is also tracked, under the same event name.
 */
package com.selvevik.messanger.sns.ui.home;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentStatus;
import com.selvevik.messanger.sns.tracking.AppsFlyerTracker;
import com.selvevik.messanger.sns.utils.consent.ConsentManager;
import com.selvevik.screenlocklibrary.b.Logger;

import java.util.HashMap;

class GdprConsentInfoListener implements ConsentInfoUpdateListener {

    final HomeActivity activity;
    final ConsentManager consentManager;

    GdprConsentInfoListener(HomeActivity activity, ConsentManager consentManager) {
        this.activity = activity;
        this.consentManager = consentManager;
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        // This is checked on every update. Outside the EEA, with a known location, the status is
        // only logged and nothing is shown or tracked.
        boolean requestLocationInEeaOrUnknown = ConsentManager.isInEeaOrUnknown(activity.getApplicationContext());
        Logger.log("PlusSettingFgt", "isRequestLocationInEeaOrUnknown===========" + requestLocationInEeaOrUnknown);
        if (requestLocationInEeaOrUnknown) {
            Logger.log("PlusSettingFgt", "onConsentInfoUpdated===========" + consentStatus);
            // Only an UNKNOWN status opens the form. Any status already chosen by the user is left
            // as it is, and nothing is tracked for it.
            if (ConsentStatus.UNKNOWN == consentStatus) {
                consentManager.showConsentForm(activity);
                HashMap<String, Object> eventsMap = new HashMap<>();
                eventsMap.put("欧盟政策", "GDPR Show Dialog : onConsentInfoUpdated");
                AppsFlyerTracker.trackEventMap(activity, "GDPR", eventsMap);
            }
        }
    }

    @Override
    public void onFailedToUpdateConsentInfo(String reason) {
        Logger.log("PlusSettingFgt", "onFailedToUpdateConsentInfo===========" + reason);
        // The tracked value is a fixed text. The actual failure reason only reaches the log.
        HashMap<String, Object> eventsMap = new HashMap<>();
        eventsMap.put("欧盟政策", "GDPR ON_FAILED_TO_UPDATE_CONSENT_INFO : errorDescription");
        AppsFlyerTracker.trackEventMap(activity, "GDPR", eventsMap);
    }
}
