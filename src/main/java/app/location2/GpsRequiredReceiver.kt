/*
 * On the GPS-required broadcast, passes a high-accuracy location request to the settings client,
 * with a success callback and an error callback that both end the broadcast. Any other action is
 * ignored.
 */
package app.location2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.events.EventHandler
import location.LocationUpdatesRequest
import app.settings.StateMachineEventsApi

class GpsRequiredReceiver(
    val interactor: StateMachineEventsApi,
    val locationSettingsClient: EventHandler,
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == "BROADCAST_GPS_REQUIRED") {
            // goAsync keeps the broadcast open after onReceive returns; the callbacks below end it
            // by calling finish.
            val result = goAsync()
            val request = LocationUpdatesRequest(
                600000L,
                60000L,
                LocationUpdatesRequest.Priority.HIGH_ACCURACY,
                1
            )
            val finish = PendingFinishAction(result)
            val errorHandler = GpsSettingsErrorHandler(this, result)
            locationSettingsClient.onEvent(request, finish, errorHandler)
        }
    }
}
