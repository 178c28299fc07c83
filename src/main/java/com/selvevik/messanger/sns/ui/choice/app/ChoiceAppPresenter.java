/*
 * Supplies the app-choice screen. It builds the list of installed user apps that are not yet in
 * the store and caches it in allApps. It filters that cache by label for search, tracks check
 * changes, and inserts the checked apps when asked to save. selectedApps holds the same objects as
 * allApps, so a flag set on one is seen in the other.
 */
package com.selvevik.messanger.sns.ui.choice.app;

import android.util.Log;

import com.selvevik.messanger.sns.data.bean.AppInfo;
import com.selvevik.messanger.sns.data.bean.AppInfoDao;
import com.selvevik.messanger.sns.utils.AppPackageUtils;
import com.selvevik.messanger.sns.utils.db.AppDataCenter;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChoiceAppPresenter implements ChoiceAppPresenterContract {

    private ChoiceAppView view;
    private List<AppInfo> allApps;
    private List<AppInfo> selectedApps = new ArrayList<>();

    public ChoiceAppPresenter(ChoiceAppView view) {
        this.view = view;
    }

    /**
     * Reuses the cache when it is non-empty. A null or empty cache triggers a fresh scan of
     * installed apps.
     */
    public void loadApps() {
        if (allApps != null && allApps.size() != 0) {
            view.showApps(allApps);
            return;
        }
        List<AppInfo> apps = AppPackageUtils.getInstalledUserApps(view.getContext());
        if (apps != null && apps.size() > 0) {
            Iterator<AppInfo> iterator = apps.iterator();
            while (iterator.hasNext()) {
                AppInfo info = iterator.next();
                // Runs one store query per app, matching on package name. Stored apps are dropped
                // through the iterator, which allows removal while the list is being walked.
                QueryBuilder<AppInfo> qb = AppDataCenter.getInstance().getDaoSession().getAppInfoDao().queryBuilder();
                qb.where(AppInfoDao.Properties.PkgName.eq(info.getPkgName()));
                // apps already stored are left out of the list
                boolean stored = qb.unique() != null;
                if (stored) iterator.remove();
            }
        }
        if (apps != null && apps.size() > 0) {
            view.showLoading(false);
            view.showApps(apps);
            allApps = apps;
        } else {
            view.showLoading(false);
        }
    }

    public void saveSelectedApps() {
        // Inserts every selected app in list order; there is no check for duplicates here.
        for (AppInfo info : selectedApps) {
            AppDataCenter.getInstance().getDaoSession().getAppInfoDao().insert(info);
        }
    }

    @Override
    public void onDestroy() {
        view.showLoading(false);
    }

    @Override
    public void onStart() {
        view.showLoading(true);
    }


    /**
     * Matches entries by package name, not by object. selectedApps is a list, so each true call
     * appends the entry once and each false call removes one occurrence.
     */
    public void setAppChecked(AppInfo info, boolean isChecked) {
        for (AppInfo allInfo : allApps) {
            if (allInfo.getPkgName().equals(info.getPkgName())) {
                allInfo.setChecked(isChecked);
                if (isChecked) {
                    selectedApps.add(allInfo);
                    Log.d("DDD", "添加一个app ：" + selectedApps.toString());
                } else {
                    selectedApps.remove(allInfo);
                    Log.d("DDD", "移除一个app ：" + selectedApps.toString());
                }
            }
        }
    }

    public void searchApps(String content) {
        List<AppInfo> apps = new ArrayList<>();
        try {
            for (AppInfo appInfo : allApps) {
                String packageName = appInfo.getPkgName();
                String label = AppPackageUtils.getAppLabel(view.getContext(), packageName);
                // Matching ignores case. For example, the query "mes" matches the label "Messages"
                // because "messages" contains "mes".
                if (label.toLowerCase().contains(content.toLowerCase())) {
                    apps.add(appInfo);
                }
            }
            view.showApps(apps);
        } catch (Exception e) {
            Log.e("DDD", "searchApp: ", e);
        }
    }
}
