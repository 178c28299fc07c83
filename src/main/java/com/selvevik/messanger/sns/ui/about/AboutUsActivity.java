/*
 * Shows an about and settings screen, reading a version number from the launching intent and
 * wiring share, feedback, privacy and update actions plus two settings switches. Each switch
 * starts from a stored value and reports changes to onCheckedChanged in this activity, which saves
 * the new value and applies it by starting the screen lock or toggling the ongoing notification.
 * onCreate must call readLatestVersion before initViews, because initViews branches on
 * latestVersion.
 */
package com.selvevik.messanger.sns.ui.about;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SwitchCompat;

import com.selvevik.messanger.sns.MessengerApplication;
import com.selvevik.messanger.sns.R;
import com.selvevik.messanger.sns.base.BaseActivity;
import com.selvevik.messanger.sns.notify.NotificationSwitch;
import com.selvevik.messanger.sns.tracking.AppsFlyerTracker;
import com.selvevik.messanger.sns.utils.PreferenceHelper;
import com.selvevik.messanger.sns.utils.ShareHelper;
import com.selvevik.screenlocklibrary.b.PreferenceStore;

import java.util.HashMap;

public class AboutUsActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    private TextView versionText;
    private TextView rateText;
    private View updateBadge;
    private View updateButton;
    private View shareButton;
    private View feedbackButton;
    private View rateButton;
    private View lockItem;
    private View privacyButton;
    private TextView privacyText;
    private SwitchCompat safeLockSwitch;
    private SwitchCompat notificationSwitch;

    /**
     * Version number taken from the launching intent; it is 0 when the extra is missing, which
     * selects the "already latest" branch in initViews.
     */
    private int latestVersion;

    private void readLatestVersion() {
        // The extra key must match exactly what the sender used; getIntExtra returns 0 when the
        // key is absent.
        latestVersion = getIntent().getIntExtra("lastest_version", 0);
    }

    /**
     * Must run after setContentView, since every lookup here reads the inflated layout.
     */
    private void initViews() {
        versionText = findViewById(R.id.txt_version);
        rateText = findViewById(R.id.txt_rate);
        updateButton = findViewById(R.id.about_activity_update_button);
        updateBadge = findViewById(R.id.about_activity_update_badge);
        shareButton = findViewById(R.id.about_activity_share_button);
        feedbackButton = findViewById(R.id.about_activity_feedback_button);
        rateButton = findViewById(R.id.about_activity_rate_button);
        lockItem = findViewById(R.id.about_activity_setting_item);
        privacyButton = findViewById(R.id.about_setting_location_auth);
        privacyText = findViewById(R.id.privacy_text);

        // The shown version is a fixed string and does not depend on latestVersion.
        versionText.setText("1.5.0");
        privacyText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Example: latestVersion 11 enables the update button, shows the badge and uses the rate
        // label; 10 or the default 0 disables the button, shows the latest label and makes the
        // badge INVISIBLE, so it keeps its layout space.
        if (latestVersion > 10) {
            updateButton.setEnabled(true);
            rateText.setText(R.string.about_rate);
            updateBadge.setVisibility(View.VISIBLE);
        } else {
            updateButton.setEnabled(false);
            rateText.setText(getString(R.string.about_latest));
            updateBadge.setVisibility(View.INVISIBLE);
        }
        //检查活动更新点击事件
        updateButton.setOnClickListener(new UpdateClickListener(this));

        // The lock row shows only when this stored flag is true; GONE also removes its space from
        // the layout.
        boolean showLock = PreferenceHelper.getBoolean(getApplicationContext(), "FLAG_LOCK_FUCTION_OFF_ON", false);
        if (showLock) {
            lockItem.setVisibility(View.VISIBLE);
        } else {
            lockItem.setVisibility(View.GONE);
        }

        shareButton.setOnClickListener(new ShareClickListener(this));

        feedbackButton.setOnClickListener(new FeedbackClickListener(this));

        privacyButton.setOnClickListener(new PrivacyButtonClickListener(this));
        privacyText.setOnClickListener(new PrivacyTextClickListener(this));

        safeLockSwitch = findViewById(R.id.safe_lock_switch);
        // The safe-lock state lives in the screen-lock library's PreferenceStore, not
        // PreferenceHelper, so onCheckedChanged must write it to the same store.
        boolean safeLockOn = PreferenceStore.getBoolean(getApplicationContext(),
                "SETTINGS_SAFE_LOCK_KEY", false);
        // The saved state is applied before the listener is attached, so restoring it does not
        // call onCheckedChanged, save it again or start the lock.
        safeLockSwitch.setChecked(safeLockOn);
        safeLockSwitch.setOnCheckedChangeListener(this);

        notificationSwitch = findViewById(R.id.notification_switch);
        boolean notificationsOn = PreferenceHelper.getBoolean(getApplicationContext(),
                "KEY_NOTIFICATION_SWITCH",
                true);
        // Applies the saved notification setting every time this screen opens, keeping the ongoing
        // notification in line with the stored value; with nothing stored it defaults to on.
        NotificationSwitch ongoingNotification = NotificationSwitch.getInstance();
        ongoingNotification.init(getApplicationContext());
        if (notificationsOn) {
            ongoingNotification.enable();
        } else {
            ongoingNotification.disable();
        }
        // Same order as the safe-lock switch: set the checked state first, then attach the
        // listener.
        notificationSwitch.setChecked(notificationsOn);
        notificationSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both switches share this callback, so the handler picked depends on which view's id
        // changed.
        switch (buttonView.getId()) {
            case R.id.safe_lock_switch:
                // One toggle writes the same value to the safe-lock key and the battery-lock key;
                // only switching on starts the screen lock, and switching off stops nothing here.
                PreferenceStore.putBoolean(getApplicationContext(),
                        "SETTINGS_SAFE_LOCK_KEY", isChecked);
                PreferenceStore.putBoolean(getApplicationContext(),
                        "settings_battery_lock_key", isChecked);
                if (isChecked) {
                    MessengerApplication.startScreenLock(getApplicationContext());
                }
                break;
            case R.id.notification_switch:
                NotificationSwitch ongoingNotification = NotificationSwitch.getInstance();
                // init runs before enable or disable, as in initViews, and the preference is saved
                // only after the change is applied.
                ongoingNotification.init(getApplicationContext());
                if (isChecked) {
                    ongoingNotification.enable();
                } else {
                    ongoingNotification.disable();
                }
                PreferenceHelper.putBoolean(getApplicationContext(),
                        "KEY_NOTIFICATION_SWITCH", isChecked);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // show the back action at the actionbar
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // set the personalized action bar title
        actionBar.setTitle(getString(R.string.about));
        // read the latest version
        readLatestVersion();
        // init all the views
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_about, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The up arrow just closes this screen.
            case android.R.id.home:
                finish();
                break;
            case R.id.about_activity_menu_more:
                // The tracking event is sent before the share sheet opens; the shared text joins
                // two resource strings around a store link built from getPackageName, so it
                // follows the installed package.
                HashMap<String, Object> eventValue = new HashMap<>();
                eventValue.put("点击入口", "分享");
                AppsFlyerTracker.trackEventMap(this, "About", eventValue);
                //分享
                String share = getString(R.string.share_to_friends) + "(http://play.google.com/store/apps/details?id=" + getPackageName() + ")" + getString(R.string.app_name);
                ShareHelper.shareText(this, share);
                break;
            default:
                break;
        }
        // super is still called for every item, including the ones handled above.
        return super.onOptionsItemSelected(item);
    }

}
