/*
 * Main screen. A ViewPager holds the app-list fragment and the news fragment, onClick handles app
 * choice, about, clearing stored data, sharing and the consent form, and the toolbar menu offers
 * sharing. onCreate wires the views first, then runs the consent, ad and config requests, starts
 * the alarm service, and makes a random decision whether to preload an exit interstitial. Each
 * resume reloads the app list through HomePresenterImpl and may show a rate dialog at most once
 * per day. Back closes the drawer first, then leaves through ExitAppActivity, either behind the
 * exit ad or straight away.
 */
package com.selvevik.messanger.sns.ui.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.message.ads.base.AdBase;
import com.message.ads.mediation.InterstitialAdLoader;
import com.selvevik.messanger.sns.R;
import com.selvevik.messanger.sns.adapter.TabPagerAdapter;
import com.selvevik.messanger.sns.base.BaseActivity;
import com.selvevik.messanger.sns.dialog.ChoiceDialog;
import com.selvevik.messanger.sns.net.AdDataLoader;
import com.selvevik.messanger.sns.service.AlarmManagerService;
import com.selvevik.messanger.sns.tracking.AppsFlyerTracker;
import com.selvevik.messanger.sns.tracking.TrackingEvents;
import com.selvevik.messanger.sns.ui.about.AboutUsActivity;
import com.selvevik.messanger.sns.ui.choice.app.ChoiceAppActivity;
import com.selvevik.messanger.sns.ui.exit.ExitAppActivity;
import com.selvevik.messanger.sns.ui.news.NewsFragment;
import com.selvevik.messanger.sns.utils.AppNavigator;
import com.selvevik.messanger.sns.utils.LockFeatureMigrator;
import com.selvevik.messanger.sns.utils.MessageListener;
import com.selvevik.messanger.sns.utils.PreferenceHelper;
import com.selvevik.messanger.sns.utils.RandomGate;
import com.selvevik.messanger.sns.utils.ShareHelper;
import com.selvevik.messanger.sns.utils.TimeUtils;
import com.selvevik.messanger.sns.utils.WeakHandler;
import com.selvevik.messanger.sns.utils.consent.ConsentManager;

import java.util.HashMap;
import java.util.Map;

public class HomeActivity extends BaseActivity implements
        HomeFragment.OnHomeInteractionListener,
        View.OnClickListener, MessageListener {

    /**
     * The entry that opens the consent form; it is found in initViews and shown only when
     * ConsentManager.isAvailable returns true.
     */
    private LinearLayout consentLayout;
    /**
     * Set only by setupConsentLayout, and only when consent is available; otherwise it stays null
     * and onClick checks for that before opening the form.
     */
    ConsentManager consentManager;

    /**
     * Package-private, like clearDataDialog and drawerLayout, so the clear-data listeners can
     * reach it. It is built in initViews around the app fragment.
     */
    HomePresenterImpl homePresenter;
    /**
     * Created on the first clear-data click and reused for every click after that.
     */
    ChoiceDialog clearDataDialog;

    DrawerLayout drawerLayout;

    private HomeFragment appFragment;
    private NewsFragment newsFragment;
    private ViewPager viewPager;

    private AdDataLoader networkClient;
    private AdBase interstitialAd;
    private AdBase exitAd;
    /**
     * Decided once in onCreate. exitAd is loaded only when this is true, and onBackPressed relies
     * on that.
     */
    private boolean showExitAd;

    AlertDialog rateDialog;
    private WeakHandler handler;
    private final String TAG = "PlusSettingFgt";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before initAppState and fetchConfigIfStale, because both of them call it.
        networkClient = new AdDataLoader();
        setContentView(R.layout.activity_home);
        // Must run before setupConsentLayout, which needs consentLayout, and before anything that
        // uses homePresenter.
        initViews();
        requestConsentInfo();
        setupConsentLayout();
        initAppState();
        fetchConfigIfStale();
        // Created with this activity as its MessageListener; onDestroy removes its message 0.
        handler = new WeakHandler(this);
        startAlarmService();
        // The stored exit-page percentage, 0 when the key is missing, is passed through
        // RandomGate. The result fixes the back-press path for this instance.
        int percent = PreferenceHelper.getInt(this, "end_app_exit_page_times_tate", 0);
        showExitAd = RandomGate.passesPercentage(percent);
        if (showExitAd) {
            loadExitAd();
        }
    }

    private void loadExitAd() {
        // Preloaded so the ad can be ready by the time back is pressed. Its HomeAdListener
        // finishes this activity when the ad closes.
        exitAd = InterstitialAdLoader.loadInterstitial(this, R.array.ad_exit_inter);
        exitAd.setListener(new HomeAdListener(this));
        exitAd.preload();
    }

    /**
     * The ConsentManager here is a local that shadows the field; the listeners receive this instance.
     */
    private void requestConsentInfo() {
        ConsentManager consentManager = new ConsentManager();
        consentManager.setInfoListener(new GdprConsentInfoListener(this, consentManager));
        consentManager.setFormListener(new GdprConsentFormListener(this, consentManager));
        consentManager.load(this);
    }

    /**
     * The rate entry is shown and clickable only when ConsentManager reports it is available;
     * otherwise the field stays null.
     */
    private void setupConsentLayout() {
        // Runs after initViews, because consentLayout must already have been found.
        if (ConsentManager.isAvailable(this)) {
            consentManager = new ConsentManager();
            consentManager.setFormListener(new GdprFormTrackingListener(this));
            consentLayout.setVisibility(View.VISIBLE);
            consentLayout.setOnClickListener(this);
        } else {
            consentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Listeners are cleared before destroy so no ad callback, such as the exit listener
        // finishing the activity, reaches a destroyed screen. The fields are nulled so a repeated
        // pass skips them.
        if (interstitialAd != null) {
            interstitialAd.setListener(null);
            interstitialAd.destroy();
            interstitialAd = null;
        }
        if (exitAd != null) {
            exitAd.setListener(null);
            exitAd.destroy();
            exitAd = null;
        }
        if (handler != null) handler.removeMessages(0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.home_share) {
            AppsFlyerTracker.trackEventKey(this, TrackingEvents.homeChooseShareClick);
            // Shares the fixed text plus the store link. super is still called for every menu
            // item.
            ShareHelper.shareText(this, getString(R.string.share_text) + "(http://play.google.com/store/apps/details?id=messenger.text.messanger.texting.sns.sms )" + getString(R.string.share_app_from_text));
        }
        return super.onOptionsItemSelected(item);
    }

    private void initAppState() {
        networkClient.requestAds();
    }

    private void initViews() {
        viewPager = findViewById(R.id.homeViewPager);
        drawerLayout = findViewById(R.id.home_drawer_layout);
        consentLayout = findViewById(R.id.home_finger_layout);

        findViewById(R.id.home_total_app).setOnClickListener(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> drawerLayout.openDrawer(GravityCompat.START));


        // After the activity is recreated, the fragment manager may already hold the pager's
        // fragments under these tags. Reusing them keeps one instance per page and binds the
        // presenter to the fragment that is actually shown.
        appFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag(buildFragmentTag(R.id.homeViewPager, 0));
        if (appFragment == null) appFragment = HomeFragment.newInstance();

        newsFragment = (NewsFragment) getSupportFragmentManager().findFragmentByTag(buildFragmentTag(R.id.homeViewPager, 1));
        if (newsFragment == null) newsFragment = NewsFragment.newInstance();

        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(appFragment, "App");
        pagerAdapter.addFragment(newsFragment, "News");
        viewPager.setAdapter(pagerAdapter);


        // Built only after appFragment is settled, so the presenter drives the fragment that is in
        // the pager.
        homePresenter = new HomePresenterImpl(appFragment);

    }

    @Override
    public void onClick(View v) {
        // One map serves the whole click; each case clears it and puts in its single entry before
        // tracking.
        Map<String, Object> map = new HashMap<>();
        switch (v.getId()) {
            case R.id.home_total_app:
                AppNavigator.openTotalApps(this, homePresenter.getFreeApps());
                map.clear();
                map.put("点击按钮", "Free Apps");
                AppsFlyerTracker.trackEventMap(this, "更多", map);
                break;
            case R.id.home_about:
                // The version is stored as a string. An empty value gives 0, and any other value
                // is parsed, so "42" gives 42, which is passed on under lastest_version.
                String code = PreferenceHelper.getString(this, "latest_version", "");
                int versionCode = 0;
                if (!TextUtils.isEmpty(code)) {
                    versionCode = Integer.valueOf(code);
                }
                Intent intent = new Intent(this, AboutUsActivity.class);
                intent.putExtra("lastest_version", versionCode);
                startActivity(intent);
                map.clear();
                map.put("点击按钮", "About");
                AppsFlyerTracker.trackEventMap(this, "更多", map);
                break;
            case R.id.home_clear://清除数据
                // The dialog and its two callbacks are created once and then reused.
                if (clearDataDialog == null) {
                    clearDataDialog = new ChoiceDialog(this);
                    clearDataDialog.setCancelCallback(new ClearDataCancelListener(this));
                    clearDataDialog.setConfirmCallback(new ClearDataConfirmListener(this));
                }
                clearDataDialog.show();
                map.clear();
                map.put("点击按钮", "Clear Data");
                AppsFlyerTracker.trackEventMap(this, "更多", map);
                break;
            case R.id.home_share://分享
                ShareHelper.shareText(this, getString(R.string.share_text)
                        + "(http://play.google.com/store/apps/details?id=messenger.text.messanger.texting.sns.sms)"
                        + getString(R.string.share_app_from_text));
                map.clear();
                map.put("点击按钮", "分享");
                AppsFlyerTracker.trackEventMap(this, "分享", map);
                break;
            // Both entries open the consent form, and only when setupConsentLayout has set
            // consentManager.
            case R.id.home_finger_layout:
            case R.id.home_finger_close:
                if (consentManager != null) consentManager.showConsentForm(this);
                break;
            case R.id.home_choice_app:
                // The drawer is closed before the launch so it is not still open when the user
                // returns.
                if (drawerLayout.isDrawerOpen(Gravity.START))
                    drawerLayout.closeDrawer(Gravity.START);
                ChoiceAppActivity.start(this);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads on every resume, so apps saved in ChoiceAppActivity or removed by
        // clear-data show up on return.
        homePresenter.loadAppInfos();
        // current_time is written with today's date and read back below, so currentTime always
        // equals today.
        PreferenceHelper.putString(this, "current_time", TimeUtils.todayDate());
        if (!PreferenceHelper.getBoolean(getApplicationContext(), "isShow", false)) {
            String currentTime = PreferenceHelper.getString(this, "current_time", "");
            String lastDisplayDate = PreferenceHelper.getString(this, "dialog_current_time", "");
            int intentTimes = PreferenceHelper.getInt(this, "intent_times", 0);
            // Example: the dialog was last shown on an earlier date, intent_times is 1 and the
            // gate passes, so today's date is saved and the dialog shows. A second resume on the
            // same day fails this date check.
            if (!currentTime.equals(lastDisplayDate)) {
                if (intentTimes >= 1) {
                    int percent = PreferenceHelper.getInt(this, "five_star_dialog_rate", 0);
                    if (RandomGate.passesPercentage(percent)) {
                        // The date is recorded before showing, so the day counts as used even when
                        // an existing dialog is already on screen and is not shown again.
                        PreferenceHelper.putString(this, "dialog_current_time", TimeUtils.todayDate());
                        // A new dialog is built only when none exists yet or the previous one is
                        // no longer showing.
                        if (rateDialog == null) showRateDialog();
                        else if (!rateDialog.isShowing()) showRateDialog();
                    }
                }
            }
        }

    }

    private void showRateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        rateDialog = builder.create();
        rateDialog.setCancelable(true);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_rate_us, null);
        rateDialog.setView(dialogView);
        View rateText = dialogView.findViewById(R.id.tv_rate_us);
        rateText.setOnClickListener(new RateClickListener(this));
        // requestWindowFeature must come before show, which is when the dialog's content is
        // created.
        rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rateDialog.show();
    }

    /**
     * EXTRA_SHOW_AD tells ExitAppActivity whether to wait for the ad's FinishEvent or to close
     * itself after 2 s.
     */
    private void startExitActivity(boolean showAd) {
        Intent exitActivity = new Intent(getApplicationContext(), ExitAppActivity.class);
        exitActivity.putExtra("EXTRA_SHOW_AD", showAd);
        startActivity(exitActivity);
    }

    @Override
    public void onBackPressed() {
        // An open drawer consumes the back press, and the screen is not left.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
            return;
        }
        // exitAd is created only when showExitAd is true, so the isReady check below is reached
        // only with a non-null ad.
        if (showExitAd) {
            // With a ready ad, this activity is not finished here: the exit page starts first and
            // the ad shows over it. Closing the ad posts FinishEvent and finishes Home.
            if (exitAd.isReady()) {
                startExitActivity(true);
                exitAd.show(null);
            } else {
                // The ad is not loaded yet, so the screen is left normally and the exit page runs
                // its own 2 s timer.
                super.onBackPressed();
                startExitActivity(false);
            }
        } else {
            super.onBackPressed();
            startExitActivity(false);
        }
    }

    private void startAlarmService() {
        AlarmManagerService.start(getApplicationContext());
    }

    private void onRefreshTick() {
    }

    private void fetchConfigIfStale() {
        // Runs on every onCreate, regardless of the 30-minute check below.
        LockFeatureMigrator.migrateLockSettings();

        long lastConfigTime = PreferenceHelper.getLong(getApplicationContext(), "CONFIG_TIME", 0L);

        // refresh the remote config at most every 30 minutes
        if (System.currentTimeMillis() - lastConfigTime > 30 * 60 * 1000) {
            // The timestamp is saved before the requests are sent, so the window restarts even if
            // they fail. Example: last stored at 10:00 and now 10:20 gives 1,200,000 ms, which is
            // not over 1,800,000, so nothing is fetched.
            PreferenceHelper.putLong(getApplicationContext(), "CONFIG_TIME", System.currentTimeMillis());
            networkClient.requestConfig();
            networkClient.requestUpdate();
        }
    }

    /**
     * Builds the tag FragmentPagerAdapter gives its fragments; for example, position 1 yields
     * "android:switcher:" + the pager id + ":1".
     */
    private String buildFragmentTag(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    @Override
    public void onMessage(Message msg) {
        // Message 0 leads to onRefreshTick, which does nothing.
        if (msg.what == 0) {
            onRefreshTick();
        }
    }
}
