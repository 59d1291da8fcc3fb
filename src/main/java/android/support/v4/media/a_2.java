package android.support.v4.media;

import app.notify2.NotificationDispatcher;

/**
 * The app's own holder of the one push notification dispatcher that
 * PushNotificationManagerProvider creates (filed under this package by the first commit).
 */
public final class a_2 {
    public static NotificationDispatcher a;
}
