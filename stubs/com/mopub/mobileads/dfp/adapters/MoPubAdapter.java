// Stand-in for the AdMob mediation adapter for MoPub (com.mopub.mobileads.dfp.adapters), not served here.
package com.mopub.mobileads.dfp.adapters;

import android.os.Bundle;

public class MoPubAdapter {
    public static class BundleBuilder {
        private final Bundle bundle = new Bundle();

        public BundleBuilder setPrivacyIconSize(int size) {
            bundle.putInt("privacy_icon_size_dp", size);
            return this;
        }

        public Bundle build() {
            return bundle;
        }
    }
}
