/*
 * A singleton that posts and cancels a single ongoing notification under a fixed id. init must run
 * before enable or disable, because both read the stored context. enable creates the channel on
 * Android O and later, builds a PendingIntent to HomeActivity and posts; disable cancels by the
 * same id.
 */
package com.selvevik.messanger.sns.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.selvevik.messanger.sns.R;
import com.selvevik.messanger.sns.ui.home.HomeActivity;

/**
 * The app's ongoing notification, which opens Home: enable puts it up, disable takes it down.
 */
public class NotificationSwitch {
    /**
     * enable and disable share this id, so a repeated enable replaces the notification on screen
     * rather than adding a second one.
     */
    private static final int NOTIFICATION_ID = 1001;
    private static final String CHANNEL_ID = "ongoing";
    private static NotificationSwitch instance;

    private Context context;

    public static synchronized NotificationSwitch getInstance() {
        if (instance == null) {
            instance = new NotificationSwitch();
        }
        return instance;
    }

    public void init(Context context) {
        // Storing the application context keeps the singleton from holding on to an activity.
        this.context = context.getApplicationContext();
    }

    public void enable() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O; creating one again with the same id does not fail,
        // so repeated enables are harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        // NEW_TASK is needed because the notification starts the activity from outside any
        // activity.
        Intent intent = new Intent(context, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // With request code 0 and FLAG_UPDATE_CURRENT, an existing matching pending intent is
        // updated rather than duplicated; FLAG_IMMUTABLE is required from Android 12.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // setOngoing stops the user from swiping it away, so only disable removes it.
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .build());
    }

    public void disable() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(NOTIFICATION_ID);
    }
}
