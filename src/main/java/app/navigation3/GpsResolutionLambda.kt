/*
 * Handles a GPS resolution event by launching the event's intent sender through the state
 * machine's result launcher, and shows the GPS-required dialog if building or launching throws.
 */
package app.navigation3

import androidx.activity.result.IntentSenderRequest
import ru.renlero.flex.base.domain.model.StateMachineEvent
import ru.renlero.flex.base.presentation.ActivityStateMachine

class GpsResolutionLambda(private val stateMachine: ActivityStateMachine) : Function1<StateMachineEvent.GpsResolutionRequired, Unit> {
    override fun invoke(event: StateMachineEvent.GpsResolutionRequired) {
        runCatching {
            val request = IntentSenderRequest.Builder(event.intent.intentSender).build()
            // A null launcher skips the launch without throwing, so the fallback dialog is not
            // shown.
            stateMachine.gpsResolutionLauncher?.launch(request)
        }.onFailure {
            stateMachine.showDialog("DIALOG_GPS_REQUIRED")
        }
    }
}
