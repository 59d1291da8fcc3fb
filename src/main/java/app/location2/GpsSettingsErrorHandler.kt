/*
 * Error callback for the GPS settings request: turns the exception into a state machine event,
 * then ends the pending broadcast.
 */
package app.location2

import android.content.BroadcastReceiver
import ru.renlero.flex.base.domain.model.StateMachineEvent
import ru.renlero.flex.platformservices.api.location.settings.exceptions.ApiException
import ru.renlero.flex.platformservices.api.location.settings.exceptions.ResolvableApiException
import ru.renlero.flex.platformservices.api.location.settings.exceptions.SettingsChangingException

class GpsSettingsErrorHandler(
    private val receiver: GpsRequiredReceiver,
    private val result: BroadcastReceiver.PendingResult,
) : Function1<ApiException, Unit> {

    override fun invoke(exception: ApiException) {
        val interactor = receiver.interactor
        // Checked in this order, so an exception of both types emits only the resolution event;
        // any other ApiException emits nothing.
        if (exception is ResolvableApiException) {
            interactor.emitEvent(StateMachineEvent.GpsResolutionRequired(exception.resolution))
        } else if (exception is SettingsChangingException) {
            interactor.emitEvent(StateMachineEvent.Alert.Enqueue("DIALOG_GPS_REQUIRED"))
        }
        // Runs for every exception kind, so the broadcast is always finished.
        result.finish()
    }
}
