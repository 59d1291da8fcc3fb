/*
 * Asks the platform settings client whether the device location settings satisfy an updates
 * request. The request is converted with the same mapper used for starting the updates. The check
 * runs asynchronously, and LocationSettingsResultListener routes its outcome to onSuccess or
 * onError.
 */
package location.data

import app.events.EventHandler
import app.location2.GpsSettingsErrorHandler
import app.location2.PendingFinishAction
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import location.LocationUpdatesRequest
import location.request.LocationRequestMapper

internal class LocationSettingsChecker(
        private val settingsClient: SettingsClient,
        private val mapperToGmsLocationRequest: LocationRequestMapper
) : EventHandler {
    override fun onEvent(request: LocationUpdatesRequest, onSuccess: PendingFinishAction, onError: GpsSettingsErrorHandler) {
        val mappedRequestToPlatformRequest = mapperToGmsLocationRequest.toLocationRequest(request)

        val locationSettingsRequestBuilder = LocationSettingsRequest.Builder()
                .addLocationRequest(mappedRequestToPlatformRequest)
        // The outcome arrives only through the listener, not as a return value of onEvent.
        settingsClient
                .checkLocationSettings(locationSettingsRequestBuilder.build())
                .addOnCompleteListener(LocationSettingsResultListener(onSuccess, onError))
    }
}
