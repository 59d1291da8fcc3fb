package app.deliverymappers

import app.events.EventHandler
import app.location2.GpsSettingsErrorHandler
import app.location2.PendingFinishAction
import dagger.internal.Factory
import location.LocationRequest2

/**
 * The location settings check for a device without Play services: nothing can ask for the
 * settings there, so the request is let through at once.
 */
class DeliveryMapperFactory : Factory<EventHandler> {

    override fun get(): EventHandler = NoServicesSettingsCheck

    object InstanceHolder {
        @JvmField
        val INSTANCE = DeliveryMapperFactory()
    }

    private object NoServicesSettingsCheck : EventHandler {
        override fun onEvent(
            locationRequest: LocationRequest2,
            pendingFinishFunction: PendingFinishAction,
            pendingErrorFunction: GpsSettingsErrorHandler
        ) {
            pendingFinishFunction.invoke()
        }
    }
}
