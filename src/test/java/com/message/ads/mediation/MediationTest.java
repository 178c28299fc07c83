/*
 * Tests the mediation layer: MediationUtils turning saved AdConfig slots into ordered AdEntry
 * lists per slot and format, mapping mediation-style ids to AdTypes, and ChainedAd walking its
 * entries until one loads. The JSON shows saved ids as comma-separated lists under keys such as
 * Tiktok. Listener callbacks go into events through recorder, and the main looper is idled before
 * each check.
 */
package com.message.ads.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.message.ads.AdType;
import com.message.ads.base.AdListener2;
import com.message.ads.config.AdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediationTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();

    private final AdListener2 recorder = new AdListener2() {
        @Override
        public void onAdLoaded() {
            events.add("loaded");
        }

        @Override
        public void onAdLoadError() {
            events.add("load error");
        }

        @Override
        public void onAdShown() {
            events.add("shown");
        }

        @Override
        public void onAdClosed() {
            events.add("closed");
        }
    };

    /**
     * Renders entries as TYPE:id pairs joined by spaces, e.g. ADMOB_NATIVE:A FB_BANNER_BIG:B, so a
     * whole list compares as one string.
     */
    private static String describe(List<AdEntry> entries) {
        StringBuilder text = new StringBuilder();
        for (AdEntry entry : entries) {
            text.append(entry.getType()).append(':').append(entry.getAdId()).append(' ');
        }
        return text.toString().trim();
    }

    @Test
    public void savedSlotsLoadAsOrderedEntriesPerFormat() {
        // Three slots: splash has a Tiktok list with a malformed middle item plus an admob_id,
        // exit has plain admob_id and FB ids, and the third has an empty ad_id.
        List<AdConfig> configs = new Gson().fromJson("[{\"ad_id\":\"splash\",\"Tiktok\":\"admob_n_A,bad,fb_db_B\",\"admob_id\":\"X\"},"
                + "{\"ad_id\":\"exit\",\"admob_id\":\"C\",\"FB\":\"D\"},{\"ad_id\":\"\",\"FB\":\"E\"}]", new TypeToken<List<AdConfig>>() {}.getType());
        MediationUtils.saveAds(app, configs);

        // Format 0 on splash keeps the Tiktok list in order, drops bad, and maps admob_n_A and
        // fb_db_B to full-screen types with ids A and B; the admob_id X gives no entry.
        assertEquals("ADMOB_NATIVE_INTER:A FB_BIG_BANNER_INTERSTITIAL:B", describe(MediationUtils.loadAds(app, "splash", 0)));
        // Format 1 maps the same two ids to in-place types.
        assertEquals("ADMOB_NATIVE:A FB_BANNER_BIG:B", describe(MediationUtils.loadAds(app, "splash", 1)));
        // For exit at format 2 only admob_id C yields an entry; the FB id D yields none.
        assertEquals("ADMOB_BANNER:C", describe(MediationUtils.loadAds(app, "exit", 2)));
        // An empty slot name and a slot never saved both give null rather than an empty list.
        assertNull(MediationUtils.loadAds(app, "", 0));
        assertNull(MediationUtils.loadAds(app, "never_saved", 0));
    }

    @Test
    public void mediationIdsMapToTypesByFormat() {
        // Ids shaped prefix_code_unit count as mediation ids; a plain ca-app-pub id does not.
        assertTrue(MediationUtils.isMediationId("applovin_i_Z"));
        assertFalse(MediationUtils.isMediationId("ca-app-pub-1/2"));
        assertEquals(AdType.APPLOVIN_INTERSTITIAL, MediationUtils.buildAd(0, "applovin_i_Z").getType());
        // An id that maps to an interstitial for format 0 yields an entry with a null type when
        // asked for format 1.
        assertNull(MediationUtils.buildAd(1, "applovin_i_Z").getType());
        assertEquals(AdType.FB_NATIVE_INTERSTITIAL, MediationUtils.buildAd(0, "fb_n_Y").getType());
        assertEquals(AdType.ADMOB_BANNER, MediationUtils.buildAd(0, "admob_xb_Y").getType());
    }

    @Test
    public void chainFallsFromEmptyIdToNextEntryAndShowsItFullScreen() {
        // The first entry's empty unit id makes its load fail, so the chain moves on; index 1
        // shows the second entry is the one loaded.
        ArrayList<AdEntry> entries = new ArrayList<>(List.of(new AdEntry(AdType.FB_INTERSTITIAL, ""),
                new AdEntry(AdType.ADMOB_INTERSTITIAL, "admob-unit")));
        ChainedAd chain = new ChainedAd(app, entries);
        chain.setListener(recorder);
        chain.preload();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, chain.index);
        assertTrue(chain.isReady());

        // A null container works because this interstitial shows as a dialog; only one loaded is
        // reported although the first entry failed.
        chain.show(null);
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded", "shown", "closed"), events);
    }

    @Test
    public void chainLoadedAgainDestroysItsEarlierAd() {
        // After show, the container's first child holds one ad view; loading the chain again must
        // destroy that earlier ad and leave the wrapper empty.
        ChainedAd chain = new ChainedAd(app, new ArrayList<>(List.of(new AdEntry(AdType.FB_BANNER, "fb-unit"))));
        chain.preload();
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout container = new FrameLayout(app);
        chain.show(container);
        ViewGroup earlier = (ViewGroup) container.getChildAt(0);
        assertEquals(1, earlier.getChildCount());
        chain.preload();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, earlier.getChildCount());
    }

    @Test
    public void chainReportsOneFailureWhenEveryEntryFails() {
        // Both entries have empty ids, so both fail; the listener must get a single load error for
        // the chain, not one per entry.
        ChainedAd chain = new ChainedAd(app, new ArrayList<>(List.of(new AdEntry(AdType.FB_BANNER, ""),
                new AdEntry(AdType.MOPUB_BANNER, ""))));
        chain.setListener(recorder);
        chain.preload();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(chain.isReady());
        assertEquals(List.of("load error"), events);
    }
}
