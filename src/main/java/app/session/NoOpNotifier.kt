/*
 * Implements DebugPanelNotificationManager with cancelNotifications and clearNotifications as
 * empty calls, so either may be called at any time without effect.
 */
package app.session

import android.app.NotificationManager
import android.content.Context
import app.factory.ResourceStrings

class NoOpNotifier(context: Context, notificationManager: NotificationManager, stringProvider: ResourceStrings) :
    DebugPanelNotificationManager {

    override fun cancelNotifications() {
        // Intentionally does nothing
    }

    override fun clearNotifications() {
        // Intentionally does nothing
    }
}
