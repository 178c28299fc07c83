package com.selvevik.messanger.sns.notify;

import android.service.notification.NotificationListenerService;

/**
 * The notification listener that the settings screen lists for this app; Home's banner hides once
 * the user enables it.
 */
public class MessageNotificationListener extends NotificationListenerService {
}
