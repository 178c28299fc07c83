/*
 * Robolectric tests that build the library's lock-screen views against a plain Application and
 * check what they show, measure, broadcast and report. The controller test writes battery values
 * to PreferenceStore, refreshes, and reads back the bound views' text, size and bottom constraint,
 * while the other tests each build one view alone. Listener callbacks append words to one buffer,
 * so one string comparison checks which callbacks ran and in what order.
 */
package com.selvevik.screenlocklibrary;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvevik.screenlocklibrary.a.ViewPagerAdapter;
import com.selvevik.screenlocklibrary.b.DateFormatter;
import com.selvevik.screenlocklibrary.b.PreferenceStore;
import com.selvevik.screenlocklibrary.service.ScreenLockViewController;
import com.selvevik.screenlocklibrary.view.CameraImageView;
import com.selvevik.screenlocklibrary.view.HorizontalSlideUnlockView;
import com.selvevik.screenlocklibrary.view.ScreenLockShowAdView;
import com.selvevik.screenlocklibrary.view.ScreenLockViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScreenLockViewsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();
    /**
     * JUnit 4 makes a new instance per test, so this buffer starts empty each time.
     */
    private final StringBuilder calls = new StringBuilder();

    // job 24
    @Test public void controllerBindsRefreshesAndForwardsCameraClick() {
        ConstraintLayout lock = (ConstraintLayout) LayoutInflater.from(app).inflate(R.layout.screen_lock_view, null);
        ScreenLockViewController controller = ScreenLockViewController.getInstance(app);
        controller.setListener(new ScreenLockViewController.Listener() {
            @Override public void onAdRemoved(boolean showAd) { calls.append("ad "); }
            @Override public void onCameraClicked() { calls.append("camera "); }
            @Override public void onDismiss() { calls.append("dismiss "); }
        });
        // The refresh calls below change views inside this inflated layout, so binding comes
        // first.
        controller.bindViews(lock);
        TextView charge = lock.findViewById(R.id.screen_lock_charge_textview);
        TextView battery = lock.findViewById(R.id.screen_lock_battery_text);

        // Charging at 80: the charge text reads 80, the status line shows the charging string, and
        // the charge text takes the charging size and is pinned to the parent's bottom.
        PreferenceStore.putInt(app, "BATTERY_LEVEL", 80);
        PreferenceStore.putBoolean(app, "BATTERY_CHARGE", true);
        controller.refreshBattery();
        assertEquals("80", charge.getText().toString());
        assertEquals(res.getString(R.string.screenlock_charging_text), battery.getText().toString());
        assertEquals(res.getDimensionPixelSize(R.dimen.charging_text_size), charge.getTextSize(), 0);
        assertEquals(ConstraintLayout.LayoutParams.PARENT_ID, ((ConstraintLayout.LayoutParams) charge.getLayoutParams()).bottomToBottom);

        // Not charging: the status line empties, the size turns to the app-name size and the
        // bottom constraint returns to UNSET, so the layout change is undone as well as the
        // styling.
        PreferenceStore.putBoolean(app, "BATTERY_CHARGE", false);
        controller.refreshBattery();
        assertEquals("", battery.getText().toString());
        assertEquals(res.getDimensionPixelSize(R.dimen.charging_appname_size), charge.getTextSize(), 0);
        assertEquals(ConstraintLayout.LayoutParams.UNSET, ((ConstraintLayout.LayoutParams) charge.getLayoutParams()).bottomToBottom);

        controller.refreshDateTime();
        assertEquals(DateFormatter.getDateString(app), ((TextView) lock.findViewById(R.id.screen_lock_date_month_of_day_text)).getText().toString());
        // The clock must be two digits, a colon and two digits, such as 09:05.
        assertTrue(((TextView) lock.findViewById(R.id.screen_lock_date_clock_text)).getText().toString().matches("\\d\\d:\\d\\d"));

        lock.findViewById(R.id.locker_camera).performClick();
        controller.onAdClose();
        // The calls must read dismiss then camera, each once, with onAdRemoved never called.
        assertEquals("dismiss camera ", calls.toString());
    }

    /**
     * The zh qualifier makes the date look like 3月5日 星期二: month, 月, day, 日, a space, then 星期 and
     * one weekday character.
     */
    @Config(qualifiers = "zh")
    @Test public void chineseDateLineUsesWeekdayNumeral() {
        assertTrue(DateFormatter.getDateString(app).matches("\\d+月\\d+日 星期[日一二三四五六]"));
    }

    // job 26
    @Test public void cameraViewBroadcastsOpenCameraAndTakesBitmapSize() {
        CameraImageView camera = new CameraImageView(app);
        camera.performClick();
        Intent sent = shadowOf(app).getBroadcastIntents().get(0);
        // Action and int extra are both named ACTION_OPEN_CAMERA, and the 0 default would show if
        // the extra were missing.
        assertEquals("ACTION_OPEN_CAMERA", sent.getAction());
        assertEquals(2, sent.getIntExtra("ACTION_OPEN_CAMERA", 0));
        // Under an exact 300 px spec the width is still 48, so the view sets its own size rather
        // than honouring EXACTLY.
        int exactly = MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY);
        camera.measure(exactly, exactly);
        assertEquals(48, camera.getMeasuredWidth());
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test public void slideUnlockViewSizesToTextAndStartsSweep() {
        HorizontalSlideUnlockView slide = new HorizontalSlideUnlockView(app,
            Robolectric.buildAttributeSet().addAttribute(R.attr.textSize, "20sp").build());
        // A spec of 0 is UNSPECIFIED with size 0, so the positive width must come from the view's
        // own content.
        slide.measure(0, 0);
        assertTrue(slide.getMeasuredWidth() > 0);
        assertTrue(slide.isFocusable());
        // Advances the main looper clock by 500 ms, running whatever the view scheduled in that
        // time, before drawing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        slide.draw(new Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)));
        slide.stopAnimation();
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test public void slideUnlockViewMadeInCodeDraws() {
        HorizontalSlideUnlockView slide = new HorizontalSlideUnlockView(app);
        slide.measure(0, 0);
        slide.layout(0, 0, 200, 100);
        slide.draw(new Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)));
        assertTrue(slide.getMeasuredWidth() > 0);
    }

    @Test public void pagerShowsAdapterViewsAndPagingSwitchesOff() {
        ScreenLockViewPager pager = new ScreenLockViewPager(app);
        // As an activity's content the pager gets a window, so the idle below can lay it out and
        // add its pages.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(pager);
        ViewPagerAdapter adapter = new ViewPagerAdapter();
        adapter.setViews(Arrays.asList(new View(app), new View(app)));
        pager.setAdapter(adapter);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getChildCount());
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
        // With paging on, the down event is consumed; with it off, neither onTouchEvent nor
        // onInterceptTouchEvent takes it.
        assertTrue(pager.onTouchEvent(down));
        pager.setPagingEnabled(false);
        assertFalse(pager.onTouchEvent(down));
        assertFalse(pager.onInterceptTouchEvent(down));
    }

    @Test public void adViewClickReportsCloseToItsListener() {
        ScreenLockShowAdView adView = (ScreenLockShowAdView) LayoutInflater.from(app).inflate(R.layout.screen_lock_show_ad_view, null);
        adView.setOnScreenLockShowAdListener(() -> calls.append("close"));
        adView.performClick();
        // The buffer must equal close, so the click reports close exactly once.
        assertEquals("close", calls.toString());
    }
}
