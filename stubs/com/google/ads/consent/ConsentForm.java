// Stand-in for the Google consent SDK (com.google.ads.consent), not served here.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

/**
 * A plain dialog: load reports loaded on the main looper; show opens it and reports opened; its
 * buttons store PERSONALIZED or NON_PERSONALIZED, and closing reports closed with the status.
 */
public class ConsentForm {
    private final Context context;
    private final ConsentFormListener listener;
    private boolean loaded;

    private ConsentForm(Builder builder) {
        this.context = builder.context;
        this.listener = builder.listener != null ? builder.listener : new ConsentFormListener() { };
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            listener.onConsentFormLoaded();
        });
    }

    public void show() {
        if (!loaded) {
            listener.onConsentFormError("Consent form is not ready to be displayed.");
            return;
        }
        final ConsentInformation info = ConsentInformation.getInstance(context);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage("Personalized ads?")
                .setPositiveButton("Yes", (d, w) -> info.setConsentStatus(ConsentStatus.PERSONALIZED))
                .setNegativeButton("No", (d, w) -> info.setConsentStatus(ConsentStatus.NON_PERSONALIZED))
                .setOnDismissListener(d -> listener.onConsentFormClosed(info.getConsentStatus(), false))
                .create();
        dialog.show();
        listener.onConsentFormOpened();
    }

    public static class Builder {
        private final Context context;
        private ConsentFormListener listener;

        /**
         * The privacy URL is ignored here; the library links to it from the form.
         */
        public Builder(Context context, URL privacyUrl) {
            this.context = context;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Both option builders do nothing here and the dialog always offers Yes and No; the
         * library shows only the options that were added.
         */
        public Builder withPersonalizedAdsOption() {
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
