/*
 * Requests a token update when notification availability changes between app starts. The observer
 * stores the availability at construction, checks it again on every ON_START, and calls
 * updateTokens only when the value has flipped.
 */
package ru.renlero.push.sdk.channel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import ru.renlero.push.sdk.OzonPush
import ru.renlero.push.sdk.UpdateTrigger

internal class NotificationChannelStatusObserver(
    private val ozonPush: OzonPush,
    private val notificationAvailabilityChecker: NotificationAvailabilityChecker,
) : LifecycleObserver {

    private var areNotificationsEnabled = notificationAvailabilityChecker.areNotificationsEnabled()

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        val areNotificationsEnabled = notificationAvailabilityChecker.areNotificationsEnabled()

        if (this.areNotificationsEnabled != areNotificationsEnabled) {
            ozonPush.updateTokens(UpdateTrigger.NOTIFICATIONS_STATE_CHANGED)
            // Storing the new value keeps a single change from triggering repeated updates.
            this.areNotificationsEnabled = areNotificationsEnabled
        }
    }
}
