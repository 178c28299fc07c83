/*
 * Builds a native ad chain from a string-array resource. Element 0 is a preferences key whose
 * stored record loadAds turns into native entries; when that yields nothing, element 1 or element
 * 2 supplies a single entry. The list is wrapped in a ChainedAd that tries entries in order, and
 * an empty array or any exception gives a NoOpAd.
 */
package com.message.ads.mediation;

import android.content.Context;
import android.text.TextUtils;

import com.message.ads.AdType;
import com.message.ads.base.AdBase;

import java.util.ArrayList;

public class NativeAdLoader {

    public static AdBase loadNative(Context context, int configId) {
        try {
            String[] ids = context.getResources().getStringArray(configId);
            if (ids.length == 0) {
                return new NoOpAd();
            }
            // Index 1 asks loadAds for native types, so n ids become plain native rather than
            // interstitial variants.
            ArrayList<AdEntry> ads = MediationUtils.loadAds(context, ids[0], 1);
            if (ads == null) {
                ads = new ArrayList<>();
            }
            if (ads.isEmpty()) {
                AdEntry entry = fromConfig(ids);
                if (entry != null) ads.add(entry);
            }
            return new ChainedAd(context, ads);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new NoOpAd();
    }

    /**
     * Element 1 wins over element 2: a plain id becomes an AdMob native ad at 1 and a Facebook
     * native ad at 2, and a mediation-style id goes through buildAd. An array shorter than needed
     * throws, and the exception is caught, giving null.
     */
    private static AdEntry fromConfig(String[] ids) {
        try {
            if (!TextUtils.isEmpty(ids[1])) {
                if (MediationUtils.isMediationId(ids[1])) {
                    return MediationUtils.buildAd(1, ids[1]);
                }
                return new AdEntry(AdType.ADMOB_NATIVE, ids[1]);
            } else if (!TextUtils.isEmpty(ids[2])) {
                if (MediationUtils.isMediationId(ids[2])) {
                    return MediationUtils.buildAd(1, ids[2]);
                }
                return new AdEntry(AdType.FB_NATIVE, ids[2]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
