/*
 * RelativeLayout used as the ad panel on the lock screen. Once a close listener is set, a click
 * anywhere on the layout reports onAdClose, which ScreenLockViewController implements by removing
 * its ad view. onFinishInflate looks up three child views by id, and the remaining setters store
 * values on the view.
 */
package com.selvevik.screenlocklibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.selvevik.screenlocklibrary.R;
import com.selvevik.screenlocklibrary.b.UtilityStub;

public class ScreenLockShowAdView extends RelativeLayout implements View.OnClickListener {
    private RelativeLayout animalLayout;
    private LinearLayout finishLayout;
    private ImageView rotationImage;
    private OnAdCloseListener adListener;
    private int memoryPercent;

    private boolean clickEnabled;
    private int clickRamTimes;
    private boolean clickRamView;
    private UtilityStub utilityStub = new UtilityStub();
    private Context context;

    public ScreenLockShowAdView(Context context) {
        this(context, null);
    }

    public ScreenLockShowAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScreenLockShowAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public void setClickRamTimes(int clickRamTimes) {
        this.clickRamTimes = clickRamTimes;
    }

    public void setClickRamView(boolean clickRamView) {
        this.clickRamView = clickRamView;
    }



    public void onClick(View v) {
        // clickEnabled becomes true only together with the listener being set.
        if (clickEnabled) {
            adListener.onAdClose();
        }

    }


    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }



    public void setMemoryPercent(int memoryPercent) {
        this.memoryPercent = memoryPercent;
    }

    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only once inflation has finished, so these lookups cannot happen in the
        // constructor.
        rotationImage = findViewById(R.id.screenlock_rotation_img);
        animalLayout = findViewById(R.id.screenlock_animal_rlyt);
        finishLayout = findViewById(R.id.screenlock_finish_llyt);
    }

    public void setOnScreenLockShowAdListener(OnAdCloseListener listener) {
        this.adListener = listener;
        // Clicks on the layout report the close once there is a listener to tell.
        clickEnabled = true;
        // The layout becomes clickable only here, not in the constructor, so it ignores clicks
        // until a listener exists.
        setOnClickListener(this);
    }

    public interface OnAdCloseListener {
        void onAdClose();
    }

}
