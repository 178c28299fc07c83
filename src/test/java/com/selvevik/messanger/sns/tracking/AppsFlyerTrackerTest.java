/*
 * Checks that AppsFlyerTracker's key-only and map-valued event calls are logged in call order
 * under one tag, each as the event name followed by its values.
 */
package com.selvevik.messanger.sns.tracking;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

/** Job 17: tracking calls reach the attribution SDK's event call. */
@RunWith(RobolectricTestRunner.class)
public class AppsFlyerTrackerTest {

    @Test
    public void eventsReachTheSdk() {
        Application app = RuntimeEnvironment.getApplication();
        AppsFlyerTracker.trackEventKey(app, TrackingEvents.homeClickApp + "_AppName_WhatsApp");
        AppsFlyerTracker.trackEventMap(app, "About", Collections.singletonMap("点击按钮", (Object) "Share"));

        // A key-only event logs its values as null; a map is logged in Map.toString form.
        assertEquals("home_click_app_AppName_WhatsApp null", ShadowLog.getLogsForTag("AppsFlyer").get(0).msg);
        assertEquals("About {点击按钮=Share}", ShadowLog.getLogsForTag("AppsFlyer").get(1).msg);
    }
}
