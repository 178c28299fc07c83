/*
 * Event names as lower-case snake_case strings; changing a value makes a different event name go
 * out.
 */
package com.selvevik.messanger.sns.tracking;

/**
 * Event names sent through AppsFlyerTracker.
 */
public class TrackingEvents {
    /**
     * Show and click come in pairs for each placement: startup home, startup temp and home.
     */
    public static final String startupHomeAdShow = "startup_home_ad_show";
    public static final String startupHomeAdClick = "startup_home_ad_click";
    public static final String startupTempAdShow = "startup_temp_ad_show";
    public static final String startupTempAdClick = "startup_temp_ad_click";
    public static final String homeAdShow = "home_ad_show";
    public static final String homeAdClick = "home_ad_click";
    public static final String homeClickApp = "home_click_app";
    public static final String homeClickWebapp = "home_click_webapp";
    public static final String socialMediaClickWebapp = "social_media_click_webapp";
    public static final String homeChooseShareClick = "home_choose_share_click";
    /**
     * The clear-data dialog reports each choice as its own event, ok and cancel.
     */
    public static final String clearDataOkClick = "clear_data_ok_click";
    public static final String clearDataCancelClick = "clear_data_cancel_click";
}
