/*
 * Home screen fragment that lists installed apps, a horizontal strip of free apps, a native ad and
 * a banner asking for notification access. The presenter must be attached through setPresenter
 * before the view is created, because onCreateView calls presenter.start(). That call feeds the
 * lists back through showFreeApps, showAppInfos and updateFreeApps. Clicking an installed app
 * opens OpenTempActivity and reloads the list a second later. Clicking a free app opens a browser
 * screen.
 */
package com.selvevik.messanger.sns.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.message.ads.AdLayoutConfig;
import com.message.ads.base.AdBase;
import com.message.ads.mediation.NativeAdLoader;
import com.selvevik.messanger.sns.R;
import com.selvevik.messanger.sns.data.bean.AppInfo;
import com.selvevik.messanger.sns.data.bean.FreeAppsInfo;
import com.selvevik.messanger.sns.tracking.AppsFlyerTracker;
import com.selvevik.messanger.sns.tracking.TrackingEvents;
import com.selvevik.messanger.sns.ui.record.OpenTempActivity;
import com.selvevik.messanger.sns.utils.AppNavigator;
import com.selvevik.messanger.sns.utils.PreferenceHelper;
import com.selvevik.messanger.sns.utils.db.AppDataCenter;
import com.selvevik.messanger.sns.adapter.AppListAdapter;
import com.selvevik.messanger.sns.adapter.BottomDividerDecoration;
import com.selvevik.messanger.sns.adapter.ClickableAdapter;
import com.selvevik.messanger.sns.adapter.InstalledAppAdapter;
import com.selvevik.messanger.sns.adapter.Marker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeFragment extends Fragment implements HomeView,
        ClickableAdapter.OnItemClickListener, View.OnClickListener, Marker {
    private View rootView;
    private InstalledAppAdapter appListAdapter;
    private RecyclerView appsRecycler;
    private RecyclerView freeAppsRecycler;
    private AppListAdapter freeAppsAdapter;
    /**
     * Package-visible so ReloadRunnable can reach it. It is null until setPresenter runs.
     */
    HomePresenter presenter;
    /**
     * Full free-app list used by "see all" and the browser screen. It stays null until
     * showFreeApps first runs.
     */
    private ArrayList<FreeAppsInfo> freeApps;
    private SwitchCompat permissionSwitch;
    private OnHomeInteractionListener listener;
    RelativeLayout permissionBanner;
    FrameLayout adsContainer;
    /**
     * Created anew by each onCreateView and destroyed in onDestroyView.
     */
    AdBase adsView;

    public HomeFragment() {
    }

    private void initAppList() {
        appListAdapter = new InstalledAppAdapter(getActivity(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        appsRecycler = rootView.findViewById(R.id.installed_apps_recycler);
        adsContainer = rootView.findViewById(R.id.ads_container);
        appsRecycler.setLayoutManager(layoutManager);
        appsRecycler.addItemDecoration(new BottomDividerDecoration());
        appsRecycler.setAdapter(appListAdapter);
    }

    private void initAds() {
        // The ad loads as soon as the view is built. Its callbacks go to HomeAdListener, which
        // holds this fragment.
        adsView = NativeAdLoader.loadNative(getContext(), R.array.ad_home_native);
        adsView.setListener(new HomeAdListener(this));
        AdLayoutConfig.Builder layoutBuilder = new AdLayoutConfig.Builder();
        layoutBuilder.setLayoutId(R.layout.ad_native_main);
        layoutBuilder.setTitleId(R.id.ad_title);
        layoutBuilder.setIconId(R.id.ad_icon);
        layoutBuilder.setBodyId(R.id.ad_body);
        layoutBuilder.setCtaId(R.id.ad_btn);
        layoutBuilder.setCloseId(R.id.ad_close);
        layoutBuilder.setAdLogoId(R.id.ad_logo);
        layoutBuilder.setPrivacyId(R.id.ad_privacy);
        adsView.load(layoutBuilder.build());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The host must implement OnHomeInteractionListener. Any other host fails at attach time
        // with a RuntimeException.
        if (activity instanceof OnHomeInteractionListener) {
            listener = (OnHomeInteractionListener) activity;
        } else {
            throw new RuntimeException(activity.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.free_app_more:
                HashMap<String, Object> eventsMap = new HashMap<>();
                eventsMap.put("点击入口", "SEE ALL");
                AppsFlyerTracker.trackEventMap(getActivity().getApplicationContext(), "主页Free Apps", eventsMap);
                // Passes the stored full list. If showFreeApps has not run yet, this is null.
                AppNavigator.openTotalApps(getActivity().getApplicationContext(), freeApps);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_main_home, container, false);
        // initFreeApps also starts the ad load. Both list setups need rootView, so the inflate
        // must come first.
        initFreeApps();
        initAppList();
        permissionBanner = rootView.findViewById(R.id.permission_banner);
        permissionSwitch = permissionBanner.findViewById(R.id.permission_switch);
        // Requires setPresenter to have been called already. Otherwise this throws a
        // NullPointerException.
        presenter.start();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener is cleared before destroy so late ad callbacks stop reaching this fragment.
        // Nulling the field lets the next onCreateView create a fresh ad.
        if (adsView != null) {
            adsView.setListener(null);
            adsView.destroy();
            adsView = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checked on every resume so the banner hides after the user grants access in system
        // settings.
        refreshPermissionBanner();
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    private void initFreeApps() {
        rootView.findViewById(R.id.free_app_more).setOnClickListener(this);
        freeAppsAdapter = new AppListAdapter();
        freeAppsAdapter.setDefaultViewType(0);
        freeAppsAdapter.setOnItemClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        layoutManager.setSmoothScrollbarEnabled(false);
        freeAppsRecycler = rootView.findViewById(R.id.free_apps_recycler);
        freeAppsRecycler.setLayoutManager(layoutManager);
        freeAppsRecycler.setAdapter(freeAppsAdapter);
        initAds();
    }

    public void refreshPermissionBanner() {
        boolean hasPermission = AppNavigator.isNotificationListenerEnabled(getContext());
        // With access granted the banner is hidden and its listeners are left untouched.
        if (hasPermission) {
            permissionBanner.setVisibility(View.GONE);
        } else {
            permissionBanner.setVisibility(View.VISIBLE);
            permissionBanner.setOnClickListener(new SettingsClickListener(this));
            // The switch is always unchecked here, because hasPermission is false in this branch.
            // It is reset before the new listener is attached, so that listener is not triggered
            // by this reset.
            permissionSwitch.setChecked(hasPermission);
            permissionSwitch.setOnCheckedChangeListener(new PermissionSwitchListener(this));
        }
    }

    @Override
    public void showFreeApps(List<FreeAppsInfo> freeApps) {
        // After the first call the same list object is refilled in place, so references obtained
        // through getFreeApps see the new contents. On the first call, the passed list itself is
        // kept, and it must be an ArrayList or the cast throws.
        if (this.freeApps != null) {
            this.freeApps.clear();
            this.freeApps.addAll(freeApps);
        } else {
            this.freeApps = (ArrayList<FreeAppsInfo>) freeApps;
        }

        // Loading installed apps is chained after the free apps are stored, so it runs as part of
        // presenter.start().
        presenter.loadAppInfos();
    }

    @Override
    public ArrayList<FreeAppsInfo> getFreeApps() {
        return freeApps;
    }

    @Override
    public void setPresenter(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void updateFreeApps(List<FreeAppsInfo> freeApps) {
        // Ignored if called before initFreeApps has created the adapter.
        if (freeAppsAdapter != null) {
            freeAppsAdapter.setItems(freeApps);
        }
    }

    @Override
    public void onItemClick(View view, Object item) {
        if (item instanceof AppInfo) {
            // The item is written back to the database before launching, so the reload a second
            // later reads the saved state.
            AppDataCenter.getInstance().getDaoSession().getAppInfoDao().update((AppInfo) item);
            launchTempActivity((AppInfo) item);
            // The one-second delay runs ReloadRunnable on the thread that created this Handler.
            new Handler().postDelayed(new ReloadRunnable(this), 1000);
        } else if (item instanceof FreeAppsInfo) {
            AppsFlyerTracker.trackEventKey(getContext(), TrackingEvents.homeClickWebapp + "_AppName_" + ((FreeAppsInfo) item).getAppName());
            AppNavigator.openFreeAppsBrowser(getActivity().getApplicationContext(), (FreeAppsInfo) item, freeApps);
        }
    }

    @Override
    public void showAppInfos(List<AppInfo> list) {
        if (appListAdapter != null) {
            appListAdapter.setApps(list);
        }
    }

    private void launchTempActivity(AppInfo app) {
        // Counts launches in preferences. For example, a stored 4 becomes 5 before the intent is
        // sent. The first launch stores 1.
        int launchTimes = PreferenceHelper.getInt(getContext(), "intent_times", 0);
        PreferenceHelper.putInt(getContext(), "intent_times", ++launchTimes);
        Intent intent = new Intent(getActivity(), OpenTempActivity.class);
        intent.putExtra("KEY_APP_INFO", app);
        startActivity(intent);
    }

    /**
     * Empty marker that the host activity must implement (checked in onAttach).
     */
    public interface OnHomeInteractionListener {
    }
}
