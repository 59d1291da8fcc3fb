package app.session

/**
 * The debug panel's notification: shown while the app is in the foreground and hidden when it
 * leaves. A build without the panel (NoOpNotifier) keeps show and hide empty.
 */
interface DebugPanelNotificationManager {
    fun cancelNotifications()

    fun clearNotifications()

    fun show() {}

    fun hide() {}
}
