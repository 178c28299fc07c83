/*
 * Logs the Google consent form's lifecycle callbacks and shows the form as soon as it has loaded.
 * It gets the form from the ConsentManager it was built with. None of its callbacks send tracking
 * events.
 */
package com.selvevik.messanger.sns.ui.home;

import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;
import com.selvevik.messanger.sns.utils.consent.ConsentManager;
import com.selvevik.screenlocklibrary.b.Logger;

class GdprConsentFormListener extends ConsentFormListener {

    final HomeActivity activity;
    final ConsentManager consentManager;

    GdprConsentFormListener(HomeActivity activity, ConsentManager consentManager) {
        this.activity = activity;
        this.consentManager = consentManager;
    }

    @Override
    public void onConsentFormLoaded() {
        Logger.log("PlusSettingFgt", "onConsentFormLoaded===========");
        // The form is only shown once loading has finished. The null check skips showing when the
        // manager holds no form.
        if (consentManager.getConsentForm() != null) {
            consentManager.getConsentForm().show();
        }
    }

    @Override
    public void onConsentFormOpened() {
        Logger.log("PlusSettingFgt", "onConsentFormOpened===========");
    }

    @Override
    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
        Logger.log("PlusSettingFgt", "onConsentFormClosed===========" + consentStatus + userPrefersAdFree);
    }

    @Override
    public void onConsentFormError(String reason) {
        Logger.log("PlusSettingFgt", "onConsentFormError===========" + reason);
    }
}
