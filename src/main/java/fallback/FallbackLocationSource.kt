/*
 * Keeps a map from request id to the platform listener registered for it, so stopUpdates removes
 * exactly that registration. A repeated startUpdates with the same id replaces and unregisters the
 * earlier listener.
 */
package fallback

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import java.util.concurrent.ConcurrentHashMap
import location.EventTracker
import location.LocationUpdatesCallback
import location.LocationUpdatesRequest

/**
 * The location source used where Play services are missing: the platform LocationManager's GPS
 * provider, one listener per request id until stopUpdates.
 */
class FallbackLocationSource(context: Context) : EventTracker {

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private val listeners = ConcurrentHashMap<String, LocationListener>()

    @SuppressLint("MissingPermission")
    override fun startUpdates(request: LocationUpdatesRequest, callback: LocationUpdatesCallback, looper: Looper) {
        val listener = LocationListener { callback.onLocation(it) }
        // put returns the listener previously held for this id, which is removed from the manager
        // before the new request starts.
        listeners.put(request.id, listener)?.let { locationManager.removeUpdates(it) }
        // Updates come only from GPS, at the request's interval with no minimum distance,
        // delivered on the given looper.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.interval, 0f, listener, looper)
    }

    override fun stopUpdates(requestId: String) {
        listeners.remove(requestId)?.let { locationManager.removeUpdates(it) }
    }
}
