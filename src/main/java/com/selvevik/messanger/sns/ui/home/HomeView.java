/*
 * Callbacks the presenter uses to push installed apps and free apps to the screen. setPresenter
 * comes from DataCallback.
 */
package com.selvevik.messanger.sns.ui.home;

import com.selvevik.messanger.sns.base.DataCallback;
import com.selvevik.messanger.sns.data.bean.AppInfo;
import com.selvevik.messanger.sns.data.bean.FreeAppsInfo;

import java.util.ArrayList;
import java.util.List;

public interface HomeView extends DataCallback<HomePresenter> {

    void showAppInfos(List<AppInfo> appInfos);
    /**
     * Stores the full free-app list. updateFreeApps only changes the displayed strip.
     */
    void showFreeApps(List<FreeAppsInfo> apps);
    ArrayList<FreeAppsInfo> getFreeApps();
    void updateFreeApps(List<FreeAppsInfo> apps);
}
