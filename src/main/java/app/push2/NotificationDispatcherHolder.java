package app.push2;

import app.notify2.NotificationDispatcher;

/**
 * The app's own holder of the one push notification dispatcher that
 * PushNotificationManagerProvider creates.
 */
public final class NotificationDispatcherHolder {
    public static NotificationDispatcher instance;
}
