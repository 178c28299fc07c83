/*
 * Static helpers that start activities: other installed apps, the app's own browse, notify and
 * app-list screens, and the system accessibility or notification listener settings. Each takes the
 * caller's Context, and most add FLAG_ACTIVITY_NEW_TASK, which Android requires when starting from
 * a context that is not an Activity. The two settings helpers catch and log any failure to start
 * the screen instead of throwing. openNotifySettings picks the settings screen by API level and
 * then starts NotifyActivity straight after it.
 */
package com.selvevik.messanger.sns.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import com.selvevik.messanger.sns.data.bean.FreeAppsInfo;
import com.selvevik.messanger.sns.ui.app.TotalAppsActivity;
import com.selvevik.messanger.sns.ui.browse.FreeAppsBrowseActivity;
import com.selvevik.messanger.sns.ui.notify.NotifyActivity;
import com.selvevik.screenlocklibrary.b.Logger;

import java.util.List;
import java.util.Set;

public class AppNavigator {

    private static final String TAG = "AppNavigator";

    public static void launchApp(Context context, @NonNull String packageName) {

        // The package manager returns the package's launcher intent, or null when the package is
        // not installed or has no launcher activity, in which case nothing starts.
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);

        if (launchIntent != null) {

            // An Activity can start the intent in its own task; any other context needs a new
            // task.
            if (!(context instanceof Activity)) {
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            context.startActivity(launchIntent);
        }
    }

    /**
     * Opens the browse screen with the entry's name and login link as the "app_name" and
     * "login_link" extras; a null entry opens nothing.
     */
    public static void openFreeAppDetails(Context context, FreeAppsInfo freeAppsInfo, List<FreeAppsInfo> allFreeApps) {

        if (freeAppsInfo != null) {
            Intent intent = new Intent(context, FreeAppsBrowseActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("app_name", freeAppsInfo.getAppName());
            intent.putExtra("login_link", freeAppsInfo.getLoginLink());
            context.startActivity(intent);
        }
    }

    public static void openAccessibilitySettings(Context context) {
        try {
            Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            // From an Activity the screen is started for a result, which comes back to that
            // activity's onActivityResult with request code 33; otherwise it is started plainly in
            // a new task.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, 33);
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            Logger.logError(TAG, e.getMessage());
        }
    }

    public static void openNotificationListenerSettings(Context context) {
        try {
            // Same Activity versus other-context handling and error logging as
            // openAccessibilitySettings, with the action given as a literal string.
            Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, 33);
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            Logger.logError(TAG, e.getMessage());
        }
    }


    /**
     * Builds the same intent as openFreeAppDetails, so both open the browse screen identically.
     */
    public static void openFreeAppsBrowser(Context context, FreeAppsInfo freeAppsInfo, List<FreeAppsInfo> allFreeApps) {

        if (freeAppsInfo != null) {
            Intent intent = new Intent(context, FreeAppsBrowseActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("app_name", freeAppsInfo.getAppName());
            intent.putExtra("login_link", freeAppsInfo.getLoginLink());
            context.startActivity(intent);

        }
    }


    public static void openNotifySettings(Context context) {

        // From API 18 the notification listener settings open, below that the accessibility
        // settings.
        if (isSdkSupported()) {
            openNotificationListenerSettings(context);
        } else {
            openAccessibilitySettings(context);
        }
        context.startActivity(new Intent(context, NotifyActivity.class));

    }

    public static void openTotalApps(Context context, List<FreeAppsInfo> allFreeApps) {

        // Opens the app-list screen in a new task with no extras.
        Intent intent = new Intent(context, TotalAppsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean isSdkSupported() {
        // True from API 18, the level where notification listener services exist.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }

    public static boolean isNotificationListenerEnabled(Context context) {

        // True only when this app's own package is among the packages the user has granted
        // notification listener access.
        Set<String> enabledListenerPackages = NotificationManagerCompat.getEnabledListenerPackages(context);
        if (!enabledListenerPackages.contains(context.getPackageName())) {
            return false;
        } else {
            return true;
        }
    }
}
