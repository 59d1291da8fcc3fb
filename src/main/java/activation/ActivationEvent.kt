/*
 * Carries the ticket id and activity used to start an activation check.
 */
package activation

import android.app.Activity

sealed class ActivationEvent {
    data class OnStartCheck(
        val ticketId: Long?,
        val activity: Activity
    ) : ActivationEvent()
}
