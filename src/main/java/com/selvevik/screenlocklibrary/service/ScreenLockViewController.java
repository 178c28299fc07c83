/*
 * Drives the lock-screen content layout as a single shared instance. bindViews takes the inflated
 * ConstraintLayout, looks up its child views, snapshots a normal and a charging ConstraintSet and
 * resets per-binding state. refreshBattery and refreshDateTime then fill those views from
 * PreferenceStore and DateFormatter, so bindViews must run before them and before the text-size
 * methods. setListener must come before bindViews, because bindViews calls onDismiss on the
 * listener without a null check; the listener also hears camera taps and ad removal.
 */
package com.selvevik.screenlocklibrary.service;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.transition.TransitionManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.selvevik.screenlocklibrary.R;
import com.selvevik.screenlocklibrary.b.DateFormatter;
import com.selvevik.screenlocklibrary.b.PreferenceStore;
import com.selvevik.screenlocklibrary.view.CameraImageView;
import com.selvevik.screenlocklibrary.view.ScreenLockShowAdView;

public class ScreenLockViewController implements View.OnClickListener, ScreenLockShowAdView.OnAdCloseListener {

    /**
     * Created lazily by getInstance and shared by every caller.
     */
    private static ScreenLockViewController instance;
    private LayoutInflater inflater;
    private Context context;
    private ConstraintLayout container;
    private ScreenLockShowAdView adView;
    private CameraImageView cameraView;
    private ConstraintSet normalConstraints;
    private ConstraintSet chargingConstraints;
    private ViewGroup adLayout;
    private TextView clockText;
    private TextView dateText;
    private TextView chargeText;
    private TextView batteryFormatText;
    private TextView batteryText;
    private boolean adShowing;
    private boolean adLoaded;
    private int tapCount;
    private FrameLayout adsContainer;
    private ScreenLockViewController.Listener listener;

    private ScreenLockViewController(Context ctx) {
        // Keeping only the application context means the shared instance does not hold on to the
        // caller's activity.
        context = ctx.getApplicationContext();
        inflater = LayoutInflater.from(context);
    }

    /**
     * Double-checked locking builds the instance once; the ctx argument matters only on that first
     * call, and later calls ignore it.
     */
    public static ScreenLockViewController getInstance(Context ctx) {
        if (null == instance) {
            synchronized (ScreenLockViewController.class) {
                if (null == instance) {
                    instance = new ScreenLockViewController(ctx);
                }
            }
        }
        return instance;
    }

    /**
     * Called at the end of bindViews so each new binding starts with no loaded ad and a tap count
     * of zero.
     */
    private void resetState() {
        adLoaded = false;
        tapCount = 0;
    }


    public void loadAdIds() {
        Resources res = context.getResources();
        String[] adIds = res.getStringArray(R.array.lock_item_native_ad_ids);
    }


    public void refreshBattery() {
        // Missing preferences default to level 0 and not charging, so before any battery update
        // the view shows "0" and an empty status line.
        int percent = PreferenceStore.getInt(context, "BATTERY_LEVEL", 0);
        boolean charging = PreferenceStore.getBoolean(context, "BATTERY_CHARGE", false);
        String content = "";
        if (charging) {
            content = context.getString(R.string.screenlock_charging_text);
        }
        // The status text is left empty when not charging, clearing any earlier charging message.
        batteryText.setText(content);
        chargeText.setText(String.valueOf(percent));
        // The constraint swap and text resizing run only above KitKat; on KitKat and below the
        // texts update but the layout stays as it was bound.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            // Must be called before applyTo so the change of constraints is animated rather than
            // jumping.
            TransitionManager.beginDelayedTransition(container);
            if (charging) {
                // Moves the views to the positions of the charging layout; the else branch
                // restores the layout snapshotted in bindViews.
                chargingConstraints.applyTo(container);
                applyChargingTextSizes();
            } else {
                normalConstraints.applyTo(container);
                applyNormalTextSizes();
            }
        }
    }


    /**
     * Dimensions are read as pixels and applied with COMPLEX_UNIT_PX, so no further density
     * scaling is added.
     */
    public void applyChargingTextSizes() {
        clockText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.dimencharging_lock_date_size));
        dateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.charging_date_month_size));
        chargeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.charging_text_size));
        batteryFormatText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.dimencharging_lock_date_size));
    }

    public void applyNormalTextSizes() {
        // In the normal state the clock takes the size that the charge percent uses while
        // charging.
        clockText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.charging_text_size));
        dateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.charging_appname_size));
        chargeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.charging_appname_size));
        batteryFormatText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.charging_appname_size));
    }


    /**
     * The date view shows the date string, and the clock view shows the formatted current time.
     */
    public void refreshDateTime() {
        dateText.setText(DateFormatter.getDateString(context));
        clockText.setText(DateFormatter.formatTimestamp(context, System.currentTimeMillis()));
    }

    public void onClick(View v) {
        // Only clicks on the camera view are forwarded, and they are dropped while no listener is
        // set.
        if (v.getId() == R.id.locker_camera && listener != null) {
            listener.onCameraClicked();
        }
    }

    public void setListener(ScreenLockViewController.Listener listener) {
        this.listener = listener;
    }

    public void bindViews(ConstraintLayout content) {
        container = content;
        // Precondition: setListener has already been called, since the listener is used on the
        // next line.
        container.setClickable(false);
        listener.onDismiss();
        adShowing = false;
        clockText = container.findViewById(R.id.screen_lock_date_clock_text);
        dateText = container.findViewById(R.id.screen_lock_date_month_of_day_text);
        chargeText = container.findViewById(R.id.screen_lock_charge_textview);
        batteryFormatText = container.findViewById(R.id.battery_Format_tv);
        cameraView = container.findViewById(R.id.locker_camera);
        cameraView.setOnClickListener(this);
        batteryText = container.findViewById(R.id.screen_lock_battery_text);
        adLayout = container.findViewById(R.id.lock_ad_ps_llyt);
        // The current layout is the normal state; the charging state comes from a separate layout.
        normalConstraints = new ConstraintSet();
        // Captures the bound layout's current constraints, which serve as the normal state that
        // refreshBattery returns to after charging ends.
        normalConstraints.clone(container);
        chargingConstraints = new ConstraintSet();
        // ConstraintSets are keyed by view id, so the charging layout must use the same ids as the
        // bound container for applyTo to move these views.
        chargingConstraints.clone(context, R.layout.screen_lock_charging_view);
        adsContainer = container.findViewById(R.id.ads_container);
        resetState();
    }

    @Override
    public void onAdClose() {
        // Acts only while an ad is marked showing and the ad view exists; adShowing is cleared
        // first, so a second close does nothing.
        if (adShowing && adView != null) {
            adShowing = false;
            container.removeView(adView);
            if (listener != null) {
                listener.onAdRemoved(true);
            }
        }
    }

    /**
     * Implemented by the host of the lock screen to react to ad removal, camera taps and the
     * dismissal reported when views are bound.
     */
    public interface Listener {
        void onAdRemoved(boolean showAd);

        void onCameraClicked();

        void onDismiss();
    }
}
