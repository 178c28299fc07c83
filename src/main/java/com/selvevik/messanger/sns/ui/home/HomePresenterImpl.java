/*
 * Loads home screen data and pushes it into a HomeView. The constructor registers itself with the
 * view, which is what gives the fragment its presenter. start() first loads the full free-app
 * list, which the view stores and follows with loadAppInfos. It then loads type 8 into the
 * horizontal strip.
 */
package com.selvevik.messanger.sns.ui.home;

import com.selvevik.messanger.sns.MessengerApplication;
import com.selvevik.messanger.sns.data.bean.AppInfo;
import com.selvevik.messanger.sns.data.bean.AppInfoDao;
import com.selvevik.messanger.sns.data.bean.FreeAppsInfo;
import com.selvevik.messanger.sns.apps.InstalledAppScanner;
import com.selvevik.messanger.sns.utils.db.AppDataCenter;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class HomePresenterImpl implements HomePresenter {

    private HomeView view;

    public HomePresenterImpl(HomeView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void loadAppInfos() {
        // Reads all stored AppInfo rows synchronously on the calling thread.
        QueryBuilder<AppInfo> query = AppDataCenter.getInstance().getDaoSession().getAppInfoDao().queryBuilder();
        // Sorts by id so the list keeps the stored order.
        query.orderAsc(AppInfoDao.Properties.id);
        view.showAppInfos(query.list());
    }

    public void loadFreeApps(int type) {
        // The type decides where the list goes. -1 goes to showFreeApps, which stores it as the
        // full list and triggers the installed-app load. Any other type only replaces the strip
        // adapter's items.
        if (type != -1) {
            List<FreeAppsInfo> freeApps = InstalledAppScanner.getInstance(MessengerApplication.getInstance()).getFreeApps(type);
            view.updateFreeApps(freeApps);
        } else {
            List<FreeAppsInfo> freeApps = InstalledAppScanner.getInstance(MessengerApplication.getInstance()).getFreeApps(-1);
            view.showFreeApps(freeApps);
        }
    }

    public void refreshAppInfos() {
        // Rescans before querying, so the reload reads refreshed rows.
        InstalledAppScanner.getInstance(MessengerApplication.getInstance()).refresh();
        loadAppInfos();
    }

    @Override
    public void start() {
        loadFreeApps(-1);
        loadFreeApps(8);
        onPageSelected(-1);
    }

    public void onPageSelected(int index) {

    }

    public ArrayList<FreeAppsInfo> getFreeApps() {
        // Delegates to the view, so the result is null until showFreeApps has run.
        return view.getFreeApps();
    }
}
