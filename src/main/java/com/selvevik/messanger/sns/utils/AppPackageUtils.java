/*
 * Reads installed-package data from the PackageManager: a list of user-installed apps, and an
 * app's ApplicationInfo, icon and label by package name. getAppIcon and getAppLabel both go
 * through getAppInfo, which turns a missing package into null so they can fall back instead of
 * throwing.
 */
package com.selvevik.messanger.sns.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.selvevik.messanger.sns.data.bean.AppInfo;

import java.util.ArrayList;
import java.util.List;

public class AppPackageUtils {

    public static List<AppInfo> getInstalledUserApps(Context context) {
        PackageManager packageManager = context.getPackageManager();

        List<AppInfo> packages = new ArrayList<>();
        // Flags 0 asks for basic package data only, which is enough because only package names are
        // kept.
        List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
        for (PackageInfo pkg : installedPackages) {
            // Anything carrying FLAG_SYSTEM is skipped, so preinstalled system apps are left out,
            // and one fixed package name is excluded as well; each kept entry carries only its
            // package name, with the other fields null, zero or false.
            if ((pkg.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                if (!"messenger.text.messanger.texting.sns.sms".equals(pkg.packageName))
                    packages.add(new AppInfo(null, pkg.applicationInfo.packageName, 0L, 0, 0, false));
            }
        }
        return packages;
    }


    public static ApplicationInfo getAppInfo(Context context, String packageName) {
        ApplicationInfo appInfo;
        PackageManager packageManager = context.getPackageManager();
        try {
            // GET_META_DATA also loads the manifest meta-data bundle; a package that is not
            // installed is logged and reported as null rather than thrown.
            appInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            appInfo = null;
            e.printStackTrace();
        }
        return appInfo;
    }


    public static Drawable getAppIcon(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo = getAppInfo(context, packageName);
        // A package that is not installed gets the system's default icon.
        return applicationInfo == null ? packageManager.getDefaultActivityIcon() : packageManager.getApplicationIcon(applicationInfo);
    }

    public static String getAppLabel(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo = getAppInfo(context, packageName);
        // A package that is not installed is labelled with its name.
        return applicationInfo == null ? packageName : applicationInfo.loadLabel(packageManager).toString();
    }
}
