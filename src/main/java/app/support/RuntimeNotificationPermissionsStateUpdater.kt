package app.support

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import push2.PushTokenManager

/**
 * Follows, while an activity is in front, whether the app may post notifications (the runtime
 * permission from Android 13, or the app's notification switch). When that changes between two
 * resumes (after the permission prompt or a visit to settings) the push tokens are sent again, so
 * the backend learns the new state.
 */
class RuntimeNotificationPermissionsStateUpdater(
    private val pushTokenManager: PushTokenManager
) : DefaultLifecycleObserver {

    /** Null until the first resume, which only takes the state as it is. */
    private var notificationsEnabled: Boolean? = null

    override fun onResume(owner: LifecycleOwner) {
        val context = owner as? Context ?: return
        val enabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
        val previous = notificationsEnabled
        notificationsEnabled = enabled
        if (previous != null && previous != enabled) pushTokenManager.refresh()
    }
}
