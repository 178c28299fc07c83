/*
 * Opens the device's still-image camera, switching to the variant meant for use over a lock screen
 * when asked and when an activity handles it. It can also broadcast a request for some listener to
 * open the camera. Launch failures are swallowed and reported as false.
 */
package com.selvevik.screenlocklibrary.b;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

public class CameraLauncher {

    private static List<String> packageNames = new ArrayList<String>();

    /**
     * fromSecured switches to the secure action only if isSecureCameraAvailable finds a handler;
     * otherwise the normal camera intent is used. Any exception, such as from startActivity
     * finding no matching activity, makes it return false instead of throwing.
     */
    @SuppressLint("InlinedApi") public static boolean launchCamera(Context context, boolean fromSecured) {
        try {
            Intent cameraIntent = new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA);
            if (fromSecured) {
                if (isSecureCameraAvailable(context)) {
                    cameraIntent.setAction(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA_SECURE);
                }
            }
            // NEW_TASK is needed when starting an activity from a non-activity context;
            // CLEAR_TASK, which only works together with it, clears any existing task for the
            // camera before launch.
            cameraIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(cameraIntent);
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Returns true only on API 17 and newer, and only when the package manager resolves at least
     * one activity for the secure still-image action; on older versions it always returns false.
     */
    @SuppressLint("InlinedApi") public static boolean isSecureCameraAvailable(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Intent cameraIntent = new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA_SECURE);
            List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(cameraIntent, PackageManager.GET_ACTIVITIES);
            if (activities != null && activities.size() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The action string doubles as the extra key, so receivers read coverId under that same name.
     */
    public static void sendOpenCameraBroadcast(Context context, int coverId) {
        Intent intent = new Intent("ACTION_OPEN_CAMERA");
        intent.putExtra("ACTION_OPEN_CAMERA", coverId);
        context.sendBroadcast(intent);
    }

}
