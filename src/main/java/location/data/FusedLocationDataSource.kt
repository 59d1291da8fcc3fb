/*
 * Registers and removes fused location update subscriptions, keyed by request id. startUpdates
 * converts the request with the mapper and wraps the callback in LocationCallbackAdapter. It then
 * stores that wrapper before registering it, so stopUpdates can later find the same platform
 * callback to unregister.
 */
package location.data

import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import java.util.concurrent.ConcurrentHashMap
import location.EventTracker
import location.LocationUpdatesCallback
import location.LocationUpdatesRequest
import location.request.LocationRequestMapper

class FusedLocationDataSource(
    private val provider: FusedLocationProviderClient,
    private val mapper: LocationRequestMapper,
) : EventTracker {

    /**
     * Maps each request id to the platform callback registered for it. The exact instance must be
     * kept because the provider's removal call takes that callback object.
     */
    private val callbacks = ConcurrentHashMap<String, LocationCallback>()

    override fun startUpdates(
        request: LocationUpdatesRequest,
        callback: LocationUpdatesCallback,
        looper: Looper,
    ) {
        val mappedRequestToPlatformRequest = mapper.toLocationRequest(request)
        val nativeLocationCallback = LocationCallbackAdapter(callback)
        // Reusing an id replaces the stored callback, and the previous one is unregistered so two
        // subscriptions do not deliver to the same id.
        callbacks.put(request.id, nativeLocationCallback)?.let { provider.removeLocationUpdates(it) }
        provider.requestLocationUpdates(mappedRequestToPlatformRequest, nativeLocationCallback, looper)
                //добавляем лисенер, чтобы перехватить ошибку при регистрации обновлений локации
                .addOnFailureListener { callback.onAvailability(false) }
    }

    /**
     * Does nothing for an id with no stored callback. The entry is dropped only after the provider
     * has been told to stop.
     */
    override fun stopUpdates(requestId: String) {
        val callback = callbacks[requestId]
        if (callback != null) {
            provider.removeLocationUpdates(callback)
            callbacks.remove(requestId)
        }
    }
}
