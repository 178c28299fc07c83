/*
 * Runs AdDataLoader's ad, config and update requests against a local ConfigServer. It then checks
 * where each answer lands: ad slots through MediationUtils, counts and version values through
 * PreferenceHelper, and the lock refresh flag through PreferenceStore. Setup and teardown swap the
 * Rx IO scheduler for a trampoline and rebuild the client singletons, so each test uses its own
 * server URL. A failing address shows that stored values survive, and a round trip shows that the
 * server decrypts CryptoUtils output.
 */
package com.selvevik.messanger.sns.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.message.ads.AdType;
import com.message.ads.mediation.MediationUtils;
import com.selvevik.messanger.sns.utils.PreferenceHelper;
import com.selvevik.screenlocklibrary.b.PreferenceStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import configserver.ConfigServer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** Job 14: the three encrypted requests go to the config server stand-in and their answers are stored. */
@RunWith(RobolectricTestRunner.class)
public class AdDataLoaderTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // ConfigServer.start returns the URL the clients take from this property once they are
        // rebuilt.
        System.setProperty("config.server.url", ConfigServer.start(0));
        // The trampoline runs each IO-scheduled request on the calling thread, so requestAll
        // returns only after the answers are stored, and the assertions can follow at once.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        resetClients();
    }

    @After
    public void tearDown() throws Exception {
        RxJavaPlugins.reset();
        System.clearProperty("config.server.url");
        // Rebuilding here keeps clients that point at this test's server from carrying into later
        // tests in the same process.
        resetClients();
    }

    /** The clients are process-wide singletons: rebuild them so they read the current setting. */
    private static void resetClients() throws Exception {
        for (Class<?> c : new Class<?>[] {RetrofitClient.class, ApiManager.class}) {
            Field instance = c.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    private static void requestAll() {
        AdDataLoader loader = new AdDataLoader();
        loader.requestAds();
        loader.requestConfig();
        loader.requestUpdate();
    }

    @Test
    public void servedSlotsConfigAndUpdateAreStored() {
        requestAll();

        assertEquals(AdType.FB_NATIVE, MediationUtils.loadAds(app, "ad_home_native", 1).get(0).getType());
        assertEquals(AdType.ADMOB_INTERSTITIAL, MediationUtils.loadAds(app, "ad_exit_inter", 0).get(0).getType());
        assertEquals(70, PreferenceHelper.getInt(app, "end_app_exit_page_times_tate", 0));
        assertEquals(12f, PreferenceHelper.getFloat(app, "version_code", 0f), 0f);
        assertTrue(PreferenceStore.getBoolean(app, "lock_ads_refresh", false));
        // version 12 > 10 turns the lock feature on
        assertTrue(PreferenceHelper.getBoolean(app, "FLAG_LOCK_FUCTION_OFF_ON", false));
        assertEquals("12", PreferenceHelper.getString(app, "latest_version", ""));
    }

    @Test
    public void failedRequestsKeepStoredValues() throws Exception {
        PreferenceHelper.putString(app, "latest_version", "9");
        PreferenceHelper.putInt(app, "end_app_exit_page_times_tate", 5);
        // Every request to this local address on port 1 fails, so the test can check that a failed
        // request overwrites nothing.
        System.setProperty("config.server.url", "http://127.0.0.1:1/");
        resetClients();

        requestAll();

        assertEquals("9", PreferenceHelper.getString(app, "latest_version", ""));
        assertEquals(5, PreferenceHelper.getInt(app, "end_app_exit_page_times_tate", 0));
        // This slot was never stored, so loadAds gives null.
        assertEquals(null, MediationUtils.loadAds(app, "ad_home_native", 1));
    }

    @Test
    public void serverDecryptsWhatTheAppEncrypts() throws Exception {
        String json = "{\"channel\":\"messngertext\",\"type\":\"control\"}";
        // The server is handed CryptoUtils.iv so it decrypts with the same IV that encrypt used.
        assertEquals(json, ConfigServer.decrypt(CryptoUtils.encrypt(json), CryptoUtils.iv));
    }
}
