package app.fakelocation

import android.location.Location
import android.os.Build
import app.settings.StateMachineEventsApi
import ru.renlero.flex.base.domain.model.StateMachineEvent

/**
 * Tells the device-state machine whether each received location comes from a mock provider, so
 * the fake-location alert is shown or hidden.
 */
class FakeLocationInterceptor(private val stateMachineEventsApi: StateMachineEventsApi) {

    fun intercept(location: Location) {
        val isFake = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) location.isMock else location.isFromMockProvider
        stateMachineEventsApi.emitEvent(StateMachineEvent.FakeLocationState(isFake))
    }

    fun onLocation(location: Location) = intercept(location)
}
