/*
 * Drives the demo MainActivity's buttons: one button loads each ad, the main looper is idled so
 * the load finishes, and a second button shows it.
 */
package com.message.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainActivityTest {

    @Test
    public void buttonsLoadAndShowMoPubInterstitialAndNativeAd() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.findViewById(R.id.inter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.inter_show).performClick();
        // The interstitial shows as a dialog, so the latest dialog must be open.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        activity.findViewById(R.id.nativeAd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.nativeAd_show).performClick();
        // adContainer is read directly; the title view of the native ad inside it must read Ad.
        TextView title = activity.adContainer.findViewById(R.id.native_title);
        assertEquals("Ad", title.getText().toString());
    }
}
