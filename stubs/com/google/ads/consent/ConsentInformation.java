// Stand-in for the Google consent SDK (com.google.ads.consent), not served here.
package com.google.ads.consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * One per application. A status request answers on the main looper with the stored status and
 * EEA flag (defaults: UNKNOWN, outside the EEA), which a test sets with setConsentStatus and
 * setRequestLocationInEeaOrUnknown; no publisher id gives the failure callback.
 */
public class ConsentInformation {
    private static ConsentInformation instance;
    private final Context context;
    private ConsentStatus status = ConsentStatus.UNKNOWN;
    private boolean inEeaOrUnknown;

    private ConsentInformation(Context context) {
        this.context = context;
    }

    public static synchronized ConsentInformation getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new ConsentInformation(app);
        }
        return instance;
    }

    public void requestConsentInfoUpdate(String[] publisherIds, final ConsentInfoUpdateListener listener) {
        final boolean noId = publisherIds == null || publisherIds.length == 0;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (noId) listener.onFailedToUpdateConsentInfo("No publisher id");
            else listener.onConsentInfoUpdated(status);
        });
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return inEeaOrUnknown;
    }

    /** Test setting: the EEA flag the next answers report. */
    public void setRequestLocationInEeaOrUnknown(boolean inEeaOrUnknown) {
        this.inEeaOrUnknown = inEeaOrUnknown;
    }

    public ConsentStatus getConsentStatus() {
        return status;
    }

    public void setConsentStatus(ConsentStatus status) {
        this.status = status;
    }
}
