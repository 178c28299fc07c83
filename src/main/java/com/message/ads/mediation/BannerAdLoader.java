/*
 * Builds a banner ad chain from a string-array resource. Element 0 is a preferences key whose
 * stored record loadAds turns into banner entries; when that yields nothing, element 1 or element
 * 2 of the array supplies a single entry instead. The list is wrapped in a ChainedAd, which tries
 * its entries in order, and an empty array or any exception gives a NoOpAd.
 */
package com.message.ads.mediation;

import android.content.Context;
import android.text.TextUtils;

import com.message.ads.AdType;
import com.message.ads.base.AdBase;

import java.util.ArrayList;

public class BannerAdLoader {
    public static AdBase loadBanner(Context context, int configId) {
        try {
            String[] ids = context.getResources().getStringArray(configId);
            if (ids.length == 0) {
                return new NoOpAd();
            }
            // Index 2 asks loadAds for banner types; a null result is handled like an empty list.
            ArrayList<AdEntry> ads = MediationUtils.loadAds(context, ids[0], 2);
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
     * Element 1 wins over element 2: a plain id is taken as an AdMob banner at 1 and as a Facebook
     * banner at 2, while a mediation-style id goes through buildAd. An array shorter than needed
     * throws, and the exception is caught, giving null.
     */
    private static AdEntry fromConfig(String[] ids) {
        try {
            if (!TextUtils.isEmpty(ids[1])) {
                if (MediationUtils.isMediationId(ids[1])) {
                    return MediationUtils.buildAd(2, ids[1]);
                }
                return new AdEntry(AdType.ADMOB_BANNER, ids[1]);
            } else if (!TextUtils.isEmpty(ids[2])) {
                if (MediationUtils.isMediationId(ids[2])) {
                    return MediationUtils.buildAd(2, ids[2]);
                }
                return new AdEntry(AdType.FB_BANNER, ids[2]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
