/*
 * Converts server ad configs into stored records, and stored records into AdEntry lists for the
 * loaders. saveAds writes one JSON AdRecord per config into preferences under the config's adId.
 * loadAds reads that record back by key and maps it to entries for the requested format, where 0,
 * 1, 2 and 3 mean interstitial, native, banner and video as the inline comments mark. Ids of the
 * form platform_kind_id are recognised by isMediationId and parsed by buildAd with the same
 * regular expression.
 */
package com.message.ads.mediation;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.message.ads.AdLog;
import com.message.ads.AdType;
import com.message.ads.config.AdConfig;
import com.message.ads.util.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

public class MediationUtils {
    private static final String TAG = MediationUtils.class.getSimpleName();

    /**
     * Configs with an empty adId are skipped, since that id is the preferences key. The first
     * non-empty id field decides the stored code; a config with none of them still saves a record
     * with code 0 and no id, which loadAds maps to an empty list.
     */
    public static void saveAds(Context context, List<AdConfig> ads){
        for (AdConfig ad : ads) {
            if (TextUtils.isEmpty(ad.getAdId())) {
                continue;
            }
            AdRecord adRecord = new AdRecord();
            if (!TextUtils.isEmpty(ad.getTiktok())) {
                // mediation id list
                adRecord.setAdEnum(39314);
                adRecord.setAdId(ad.getTiktok());
            }
            else if (!TextUtils.isEmpty(ad.getAdmobId())) {
                // AdMob
                adRecord.setAdEnum(39312);
                adRecord.setAdId(ad.getAdmobId());
            }
            else if (!TextUtils.isEmpty(ad.getFbId())) {
                // Facebook
                adRecord.setAdEnum(39313);
                adRecord.setAdId(ad.getFbId());
            }
            PreferenceHelper.getInstance(context).save(ad.getAdId(), new Gson().toJson(adRecord));
        }
    }

    /**
     * Returns null when the key is empty, nothing is stored under it, or the JSON parses to null;
     * the loaders treat null like an empty list. An exception while parsing is caught, and the
     * list built so far is returned.
     */
    public static ArrayList<AdEntry> loadAds(Context context, String key, int index){
        ArrayList<AdEntry> list = new ArrayList<>();
        try {
            if (TextUtils.isEmpty(key)){
                return null;
            }
            String preferAdInfo = PreferenceHelper.getInstance(context).get(key, "");
            if (TextUtils.isEmpty(preferAdInfo)) {
                return null;
            }
            AdLog.log(TAG, "获取数据==>"+key+"===>"+preferAdInfo);
            AdRecord adRecord = new Gson().fromJson(preferAdInfo, AdRecord.class);
            if (adRecord == null){
                return null;
            }
            // A single AdMob id becomes one entry whose type follows index; the Facebook branch
            // below has types only for indexes 0 to 2.
            if (adRecord.getAdEnum() == 39312){
                AdEntry entry = null;
                if (index == 0){//插屏广告
                    entry = new AdEntry(AdType.ADMOB_INTERSTITIAL, adRecord.getAdId());
                }
                else if (index == 1){//原生广告
                    entry = new AdEntry(AdType.ADMOB_NATIVE, adRecord.getAdId());
                }
                else if (index == 2){//横幅广告
                    entry = new AdEntry(AdType.ADMOB_BANNER, adRecord.getAdId());
                }
                else if (index == 3){//视频广告
                    entry = new AdEntry(AdType.ADMOB_VEDIO, adRecord.getAdId());
                }
                list.add(entry);
            }
            else if (adRecord.getAdEnum() == 39313){
                AdEntry entry = null;
                if (index == 0){//插屏广告
                    entry = new AdEntry(AdType.FB_INTERSTITIAL, adRecord.getAdId());
                }
                else if (index == 1){//原生广告
                    entry = new AdEntry(AdType.FB_NATIVE, adRecord.getAdId());
                }
                else if (index == 2){//横幅广告
                    entry = new AdEntry(AdType.FB_BANNER, adRecord.getAdId());
                }
                list.add(entry);
            }
            else if (adRecord.getAdEnum() == 39314){
                // A comma list such as admob_i_a,fb_n_b gives one entry per element that
                // isMediationId accepts and buildAd can type for this index, kept in list order,
                // which becomes ChainedAd's fallback order.
                String adIdString = adRecord.getAdId();
                if (adIdString.contains(",")){
                    String[] adIdList = adIdString.split(",");
                    for (String tempAdId : adIdList){
                        if (isMediationId(tempAdId)) {
                            AdEntry tempEntry = buildAd(index, tempAdId);
                            if (tempEntry.getType() != null) {
                                list.add(tempEntry);
                            }
                        }
                    }
                }
                else {
                    if (isMediationId(adIdString)){
                        AdEntry tempEntry = buildAd(index, adIdString);
                        if (tempEntry.getType() != null) {
                            list.add(tempEntry);
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Each replaceAll keeps one capture group of the same pattern, so admob_db_xyz gives platform
     * admob, kind db and id xyz. For admob and fb, i gives an interstitial only at index 0, n and
     * db give interstitial variants at 0 and plain ones otherwise, and xb always gives a banner;
     * applovin types only i at 0. Any other combination leaves the type null, and loadAds drops
     * such entries.
     */
    public static AdEntry buildAd(int index, String tempAdId){
        AdEntry adEntry = new AdEntry();

        String mediation_plat = tempAdId.replaceAll("(admob|fb|applovin)_(i|n|xb|db)_(.+)", "$1");
        String mediation_type = tempAdId.replaceAll("(admob|fb|applovin)_(i|n|xb|db)_(.+)", "$2");
        String mediation_id = tempAdId.replaceAll("(admob|fb|applovin)_(i|n|xb|db)_(.+)", "$3");
        AdLog.log(TAG, "mediation_plat="+mediation_plat);
        AdLog.log(TAG, "mediation_type="+mediation_type);
        AdLog.log(TAG, "mediation_id="+mediation_id);

        adEntry.setAdId(mediation_id);
        if (mediation_plat.equals("admob")){
            if (mediation_type.equals("i") && index == 0){
                adEntry.setType(AdType.ADMOB_INTERSTITIAL);
            }
            else if (mediation_type.equals("n")){
                if (index == 0) {
                    adEntry.setType(AdType.ADMOB_NATIVE_INTER);
                }
                else {
                    adEntry.setType(AdType.ADMOB_NATIVE);
                }
            }
            else if (mediation_type.equals("xb")){
                adEntry.setType(AdType.ADMOB_BANNER);
            }
            else if (mediation_type.equals("db")){
                if (index == 0) {
                    adEntry.setType(AdType.ADMOB_BIG_BANNER_INTERSTITIAL);
                }
                else {
                    adEntry.setType(AdType.ADMOB_BANNER_BIG);
                }
            }
        }
        else if (mediation_plat.equals("fb")){
            if (mediation_type.equals("i") && index == 0){
                adEntry.setType(AdType.FB_INTERSTITIAL);
            }
            else if (mediation_type.equals("n")){
                if (index == 0) {
                    adEntry.setType(AdType.FB_NATIVE_INTERSTITIAL);
                }
                else {
                    adEntry.setType(AdType.FB_NATIVE);
                }
            }
            else if (mediation_type.equals("xb")){
                adEntry.setType(AdType.FB_BANNER);
            }
            else if (mediation_type.equals("db")){
                if (index == 0) {
                    adEntry.setType(AdType.FB_BIG_BANNER_INTERSTITIAL);
                }
                else {
                    adEntry.setType(AdType.FB_BANNER_BIG);
                }
            }
        }
        else if (mediation_plat.equals("applovin")){
            if (mediation_type.equals("i") && index == 0){
                adEntry.setType(AdType.APPLOVIN_INTERSTITIAL);
            }
        }
        return adEntry;
    }

    /**
     * 判断当前广告id是否 Mediation(中介广告)
     * */
    public static boolean isMediationId(String mediationId) {
        // The replacement changes the string only when the pattern matches: admob_i_123 becomes
        // admob and counts, while a plain id comes back unchanged.
        String mediation_plat = mediationId.replaceAll("(admob|fb|applovin)_(i|n|xb|db)_(.+)", "$1");
        return !mediationId.equals(mediation_plat);
    }
}
