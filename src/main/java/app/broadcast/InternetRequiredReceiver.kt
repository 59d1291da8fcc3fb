/*
 * Turns a broadcast carrying the internet-required action into an alert enqueue event on the state
 * machine interactor, asking it to queue the internet-required dialog.
 */
package app.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.settings.StateMachineEventsApi
import ru.renlero.flex.base.domain.model.StateMachineEvent

class InternetRequiredReceiver(
    private val interactor: StateMachineEventsApi,
) : BroadcastReceiver() {
    override fun onReceive(
        context: Context?,
        intent: Intent?
    ) {
        // A null intent or any other action is ignored and emits nothing.
        intent?.let { safeIntent ->
            when (safeIntent.action) {
                "BROADCAST_INTERNET_REQUIRED" ->
                    interactor.emitEvent(
                        StateMachineEvent.Alert.Enqueue("DIALOG_INTERNET_REQUIRED")
                    )
            }
        }
    }
}
