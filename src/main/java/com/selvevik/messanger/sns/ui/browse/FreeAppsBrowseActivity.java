/*
 * Displays a free app's web page in a WebView with a progress bar, pull-to-refresh, a closable
 * banner ad and a popup listing other free apps. onCreate runs setupFromIntent, which reads the
 * extras and starts the banner request, before initWebView binds the views, so the banner can load
 * before adLayout is assigned. Package-private fields are shared with small helper classes:
 * ProgressChromeClient drives progressBar, PageRefreshListener and WebScrollListener control
 * refreshLayout, BannerAdListener shows bannerAd in adLayout, and the popup listeners read apps.
 */
package com.selvevik.messanger.sns.ui.browse;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.message.ads.base.AdBase;
import com.message.ads.mediation.BannerAdLoader;
import com.selvevik.messanger.sns.MessengerApplication;
import com.selvevik.messanger.sns.R;
import com.selvevik.messanger.sns.base.BaseActivity;
import com.selvevik.messanger.sns.adapter.AppListAdapter;
import com.selvevik.messanger.sns.data.bean.FreeAppsInfo;
import com.selvevik.messanger.sns.apps.InstalledAppScanner;
import com.selvevik.messanger.sns.ui.view.CompatWebView;
import com.selvevik.messanger.sns.utils.DisplayUtils;

import java.io.File;
import java.util.List;

public class FreeAppsBrowseActivity extends BaseActivity {
    CompatWebView webView;
    ProgressBar progressBar;
    /**
     * Page address from the intent; it is loaded on create and again on every pull-to-refresh.
     */
    String loginLink;
    SwipeRefreshLayout refreshLayout;
    private String appName;
    private View popupView;
    private RecyclerView popupList;
    private AppListAdapter popupAdapter;
    /**
     * Free apps shown in the popup and passed on to the details screen.
     */
    List<FreeAppsInfo> apps;

    /**
     * Null once the user closes the ad, and after onDestroy.
     */
    AdBase bannerAd;

    FrameLayout adLayout;

    FrameLayout adContainer;
    private ImageView closeAdButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse);
        setupFromIntent();
        initWebView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_free_app, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int menuId = item.getItemId();
        if (menuId == android.R.id.home) {
            finish();
        } else if (menuId == R.id.free_apps_browser_activity_menu_more) {
            // The selected icon stays while the popup is open; DismissIconListener puts the normal
            // one back.
            item.setIcon(getResources().getDrawable(R.mipmap.d_app_more_selected));
            showAppsPopup(item);
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadBannerAd() {
        bannerAd = BannerAdLoader.loadBanner(this, R.array.ad_card1);
        bannerAd.setListener(new BannerAdListener(this));
        // Only preloads here; showing it is left to BannerAdListener.onAdLoaded.
        bannerAd.preload();
    }

    private void setupFromIntent() {
        Intent intent = getIntent();
        // appName and loginLink are null when the launching intent lacks these extras.
        appName = intent.getStringExtra("app_name");
        loginLink = intent.getStringExtra("login_link");
        // Same scanner call and argument as TotalAppsActivity uses for its full list.
        apps = InstalledAppScanner.getInstance(MessengerApplication.getInstance()).getFreeApps(-1);
        setTitle(appName);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        loadBannerAd();
    }

    private void initWebView() {
        adLayout = findViewById(R.id.ad_layout);
        adContainer = findViewById(R.id.ad_container);
        closeAdButton = findViewById(R.id.btn_close);
        progressBar = findViewById(R.id.progress_bar);
        webView = findViewById(R.id.web_view);
        webView.setOnScrollChangedCallback(new WebScrollListener(this));
        WebSettings webSettings = webView.getSettings();
        // enable javascript
        webSettings.setJavaScriptEnabled(true);
        // let javascript open windows
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // support multiple windows
        webSettings.setSupportMultipleWindows(true);

        // The app's cache directory is used as the WebView app-cache path only when getCacheDir
        // returns one.
        File webViewCacheDir = getCacheDir();
        if (webViewCacheDir != null) {
            webSettings.setAppCachePath(webViewCacheDir.getAbsolutePath());
            webSettings.setAppCacheEnabled(true);
        }

        // enable dom storage
        webSettings.setDomStorageEnabled(true);
        webSettings.setDisplayZoomControls(false);

        // Local file access is allowed, while content provider access is turned off below.
        webSettings.setAllowFileAccess(true);

        // enable zoom
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);

        // disable content provider access
        webSettings.setAllowContentAccess(false);

        // Force links and redirects to open in the WebView instead of the system's default browser
        webView.setWebViewClient(new WebViewClient());
        // Reports page load progress to progressBar.
        webView.setWebChromeClient(new ProgressChromeClient(this));
        webView.loadUrl(loginLink);
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(new PageRefreshListener(this));
        // Closing hides the container, empties the layout, detaches the listener before destroy
        // and nulls bannerAd, so BannerAdListener and onDestroy then skip it.
        closeAdButton.setOnClickListener(view -> {
            adContainer.setVisibility(View.GONE);
            adLayout.removeAllViews();
            bannerAd.setListener(null);
            bannerAd.destroy();
            bannerAd = null;
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checks for null because the close button may already have destroyed the banner.
        if (bannerAd != null) {
            bannerAd.setListener(null);
            bannerAd.destroy();
            bannerAd = null;
        }
    }

    /**
     * Builds a new popup and list on each call, using view type 1 of AppListAdapter for the rows.
     */
    public void showAppsPopup(MenuItem menuItem) {
        PopupWindow popupWindow = new PopupWindow();
        popupView = getLayoutInflater().inflate(R.layout.popup_app_list, null);
        popupList = popupView.findViewById(R.id.app_list);
        popupList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));

        // Back is caught on the popup's list, since the focusable popup receives key events before
        // the activity does.
        popupList.setOnKeyListener(new BackKeyListener(this, popupWindow));

        popupAdapter = new AppListAdapter();
        popupAdapter.setDefaultViewType(1);
        popupAdapter.setOnItemClickListener(new PopupItemSelectListener(this, popupWindow));
        popupList.setAdapter(popupAdapter);
        popupAdapter.setItems(apps);

        if (popupView != null) {
            popupWindow.setContentView(popupView);
        }

        // Focusable lets the popup take key events, so the back key reaches BackKeyListener.
        popupWindow.setFocusable(true);

        // Example: a real height of 2400 px with the web view top at 200 gives 2200; with a 120 px
        // navigation bar it gives 2080, because getRealMetrics includes the system bars.
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager()
                .getDefaultDisplay()
                .getRealMetrics(metrics);

        float height = metrics.heightPixels;
        int[] location = new int[2];
        webView.getLocationOnScreen(location);
        popupWindow.setWidth(getResources().getDimensionPixelOffset(R.dimen.free_menu_popup_width));
        if (DisplayUtils.hasNavigationBar(this)) {
            popupWindow.setHeight(
                    (int) (height - location[1]) - DisplayUtils.getNavigationBarHeight(this));
        } else {
            popupWindow.setHeight(
                    (int) (height - location[1])
            );
        }
        popupWindow.setOutsideTouchable(true);
        // Anchored bottom-right, so with the height above the popup spans from the bottom edge up
        // to the top of the web view.
        popupWindow.showAtLocation(refreshLayout, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
        popupWindow.setOnDismissListener(new DismissIconListener(this, menuItem));
    }
}
