/*
 * Shows all free apps in a three-column grid with native ads mixed in. loadApps fills the shared
 * apps list and requests one ad for every five apps, and each AppAdLoadListener later inserts its
 * ad at insertPosition and refreshes appsAdapter. setupRecyclerView must run before loadApps,
 * because loadApps and the listeners call appsAdapter. Every requested ad is kept in adViews so
 * that onDestroy can detach and destroy it.
 */
package com.selvevik.messanger.sns.ui.app;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.message.ads.AdLayoutConfig;
import com.message.ads.base.AdBase;
import com.message.ads.mediation.NativeAdLoader;
import com.selvevik.messanger.sns.MessengerApplication;
import com.selvevik.messanger.sns.R;
import com.selvevik.messanger.sns.base.BaseActivity;
import com.selvevik.messanger.sns.adapter.ClickableAdapter;
import com.selvevik.messanger.sns.adapter.FreeAppsAdapter;
import com.selvevik.messanger.sns.adapter.ItemSpacingDecoration;
import com.selvevik.messanger.sns.data.bean.FreeAppsInfo;
import com.selvevik.messanger.sns.apps.InstalledAppScanner;
import com.selvevik.messanger.sns.tracking.AppsFlyerTracker;
import com.selvevik.messanger.sns.tracking.TrackingEvents;
import com.selvevik.messanger.sns.utils.AppNavigator;

import java.util.ArrayList;
import java.util.List;

public class TotalAppsActivity extends BaseActivity implements ClickableAdapter.OnItemClickListener {
    /**
     * Package-private so AppAdLoadListener can insert ads; the adapter holds this same list, so
     * changes appear after a notify.
     */
    List<FreeAppsInfo> apps = new ArrayList<>();
    FreeAppsAdapter appsAdapter;
    /**
     * Next list index for an ad; loadApps resets it to 5 before any ad can load.
     */
    int insertPosition = 1;
    private RecyclerView appsList;

    private List<AdBase> adViews = new ArrayList<>();

    private void setupRecyclerView() {
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        appsList = findViewById(R.id.total_apps_recyclerview);
        appsList.setLayoutManager(manager);

        // The first argument matches the grid's three columns.
        appsList.addItemDecoration(new ItemSpacingDecoration(3, (int) getResources().getDimension(R.dimen.item_margin), false));
        appsAdapter = new FreeAppsAdapter(this, apps);

        appsAdapter.setOnItemClickListener(this);

        appsList.setAdapter(appsAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_total_apps);
        setupRecyclerView();
        // get apps list
        loadApps();
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(getResources().getString(R.string.free_apps));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each listener is cleared before destroy, so an ad that finishes late cannot insert into
        // the list of a finished activity.
        for (AdBase adBase : adViews) {
            if (adBase != null) {
                adBase.setListener(null);
                adBase.destroy();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadApps() {
        // 注释：显示全部App
        List<FreeAppsInfo> localApps = InstalledAppScanner.getInstance(MessengerApplication.getInstance()).getFreeApps(-1);
        // Clearing and refilling keeps the list instance the adapter already holds.
        apps.clear();
        apps.addAll(localApps);
        // one native ad for every five apps
        int adCount = apps.size() / 5;
        insertPosition = 5;
        for (int i = 0; i < adCount; i++) {
            Log.d("DDDd", "i =>>>" + i);
            int adLayout = R.array.ad_card2;
            // Requests 0, 2, 4 and so on use the card3 layout; the odd ones use card2.
            if (i % 2 == 0) {
                adLayout = R.array.ad_card3;
            }
            AdBase adBase = NativeAdLoader.loadNative(this, adLayout);
            adBase.setListener(new AppAdLoadListener(this, adBase, 6));
            // Maps the view ids of layout_native_ad to the ad's title, icon, body, button, close,
            // logo and privacy fields; it is the same for every ad.
            AdLayoutConfig.Builder builder = new AdLayoutConfig.Builder();
            builder.setLayoutId(R.layout.layout_native_ad);
            builder.setTitleId(R.id.tv_ad_title);

            builder.setIconId(R.id.iv_ads_image);
            builder.setBodyId(R.id.tv_ad_body);
            builder.setCtaId(R.id.tv_ad_button);
            builder.setCloseId(R.id.btn_ad_close);
            builder.setAdLogoId(R.id.iv_ad_choice_logo);
            builder.setPrivacyId(R.id.tv_ad_url);
            adBase.load(builder.build());
            adViews.add(adBase);
        }
        // The apps appear at once; each ad appears later, when its listener inserts it and
        // refreshes again.
        appsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View v, Object item) {
        // A null item only skips tracking; navigation still receives it.
        FreeAppsInfo webapp = (FreeAppsInfo) item;
        if (webapp != null) {
            // tracking: app name, click
            String trackingKey = TrackingEvents.socialMediaClickWebapp + "_AppName_" +
                    webapp.getAppName();
            AppsFlyerTracker.trackEventKey(this, trackingKey);
        }
        // The full list, including any inserted ad entries, goes to the details screen.
        AppNavigator.openFreeAppDetails(getApplicationContext(), webapp, apps);
    }
}
