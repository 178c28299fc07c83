/*
 * A read-only holder with getters only, so its values come from deserialization. Any field the
 * answer leaves out stays at its Java default: 0, 0.0 or false.
 */
package com.selvevik.messanger.sns.net.response;

/**
 * The served app config: ad rates (percentages), the config's version code and lock flags.
 */
public class ConfigData {

    /**
     * The rates mix double, float and int; an int rate such as fiveStarDialogRate cannot carry a
     * fraction, so 12.5 cannot be expressed there.
     */
    private double impressionTimesRate;
    private float bannerBottomRate;
    private float bannerItemRate;
    /**
     * A float here, unlike the int versionCode that the requests send.
     */
    private float versionCode;
    /**
     * Read through getLockAdsRefresh, not an is-style getter; false when absent.
     */
    private boolean lockAdsRefresh;
    private double splashInnerTimesRate;
    private double notifyMessageRate;
    private int showNumExit;
    /**
     * For the int fields, a value the answer leaves out reads as 0, the same as a served 0.
     */
    private int useNativeNum;
    private float enterAppTamesRate;
    private float endAppImpressionTimesRate;
    private int fiveStarDialogRate;
    private int enterMessengerAppTamesRate;
    private int enterOtherAppTamesRate;
    private int endAppExitPageTimesRate;

    public double getImpressionTimesRate() {
        return impressionTimesRate;
    }

    public float getBannerBottomRate() {
        return bannerBottomRate;
    }

    public float getBannerItemRate() {
        return bannerItemRate;
    }

    public float getVersionCode() {
        return versionCode;
    }

    public boolean getLockAdsRefresh() {
        return lockAdsRefresh;
    }

    public double getSplashInnerTimesRate() {
        return splashInnerTimesRate;
    }

    public double getNotifyMessageRate() {
        return notifyMessageRate;
    }

    public int getShowNumExit() {
        return showNumExit;
    }

    public int getUseNativeNum() {
        return useNativeNum;
    }

    public float getEnterAppTamesRate() {
        return enterAppTamesRate;
    }

    public float getEndAppImpressionTimesRate() {
        return endAppImpressionTimesRate;
    }

    public int getFiveStarDialogRate() {
        return fiveStarDialogRate;
    }

    public int getEnterMessengerAppTamesRate() {
        return enterMessengerAppTamesRate;
    }

    public int getEnterOtherAppTamesRate() {
        return enterOtherAppTamesRate;
    }

    public int getEndAppExitPageTimesRate() {
        return endAppExitPageTimesRate;
    }
}
