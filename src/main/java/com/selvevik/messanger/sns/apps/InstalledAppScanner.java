/*
 * Finds installed apps that match a fixed package list, stores them through the app database, and
 * builds the fixed list of recommended free apps.
 */
package com.selvevik.messanger.sns.apps;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.selvevik.messanger.sns.data.bean.AppInfo;
import com.selvevik.messanger.sns.data.bean.FreeAppsInfo;
import com.selvevik.messanger.sns.share.data.ShareConstants;
import com.selvevik.messanger.sns.utils.db.AppDataCenter;

import java.util.ArrayList;
import java.util.List;

public class InstalledAppScanner {
  private static InstalledAppScanner instance = null;

  public Context context = null;

  public InstalledAppScanner(Context context) {
    this.context = context;
  }

  public static InstalledAppScanner getInstance(Context context) {
    // The first context passed in is kept; later calls return the same scanner whatever context
    // they pass.
    if (instance == null) {
      synchronized (InstalledAppScanner.class) {
        instance = new InstalledAppScanner(context);
      }
    }
    return instance;
  }

  // get installed party app list
  public void collectInstalledApps() {
    List<AppInfo> installedApps = new ArrayList<>();
    PackageManager packageManager = context.getPackageManager();
    List<ApplicationInfo> allPkgInfo = packageManager.getInstalledApplications(0);
    for (int i = 0; i < ShareConstants.appPackages.length; ++i) {
      for(ApplicationInfo appInfo : allPkgInfo) {
        // Each package entry matches the first installed package whose name contains it in lower
        // case, so one entry can match a longer name.
        if (appInfo.packageName.contains(ShareConstants.appPackages[i].toLowerCase())) {
          installedApps.add(new AppInfo(null, appInfo.packageName, 0L, 0, 0, false));
          // Removing the match stops a later entry from claiming the same package, and the break
          // right after keeps the loop from touching the iterator again.
          allPkgInfo.remove(appInfo);
          break;
        }
      }
    }
    AppDataCenter.getInstance().getDaoSession().getAppInfoDao().saveInTx(installedApps);
  }

  // refresh data: re-scan installed apps and build the free app list
  public void refresh() {
    collectInstalledApps();
    getFreeApps(-1);
  }

  // free app recommendations from the first `amount` entries, -1 for all
  public List<FreeAppsInfo> getFreeApps(int amount) {
    if (amount == -1) {
      amount = ShareConstants.appNames.length;
    }
    List<FreeAppsInfo> freeApps = new ArrayList<>();
    for (int i = 0; i < amount; ++i) {
      // The three arrays are read at the same index, so each must be at least amount long.
      freeApps.add(new FreeAppsInfo(
          null, ShareConstants.appNames[i], ShareConstants.iconIds[i], ShareConstants.appUrls[i]));
    }
    return freeApps;
  }

}
