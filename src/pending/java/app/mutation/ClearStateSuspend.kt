/*
 * Clears a pending request held in Compose state, first sending it wrapped to the interaction
 * source if one is given; does nothing when none is pending.
 */
package app.mutation

import androidx.compose.runtime.MutableState
import app.interaction.MutableInteractionSource
import app.interaction.Request
import app.interaction.RequestWrapper

internal suspend fun clearStateSuspend(
    currentRequest: MutableState<Request?>,
    requestSender: MutableInteractionSource?,
) {
    val value = currentRequest.value
    if (value == null) {
        return
    }

    val requestDesc = RequestWrapper(value)
    requestSender?.send(requestDesc)
    currentRequest.value = null
}
