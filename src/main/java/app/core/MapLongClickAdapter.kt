/*
 * Each of the three entry points reinterprets the one stored callback differently. The predicate
 * treats it as a one-argument boolean function. The completer hook treats it as a capture session.
 * The long-click listener treats it as a map click controller.
 */
package app.core

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import functions.ObjectPredicate
import futures.FutureAdapter
import app.map.MapClickController
import app.map.model.GeoPoint
import preconditions.Preconditions

class MapLongClickAdapter(private val callback: Any) : FutureAdapter.Resolver, GoogleMap.OnMapLongClickListener, ObjectPredicate {

    override fun test(t: Any?): Boolean {
        val action = callback as Function1<Any?, Boolean>
        return action.invoke(t) as Boolean
    }

    override fun attachCompleter(completer: FutureAdapter.Completer): String {
        // The session's lock guards releaseCompleter, and the state check makes a second attach
        // fail, so a session holds at most one completer.
        synchronized((callback as CaptureSession).lock) {
            Preconditions.checkState(callback.releaseCompleter == null, "Release completer expected to be null")
            callback.releaseCompleter = completer
            return "Release[session=$callback]"
        }
    }

    override fun onMapLongClick(latLng: LatLng) {
        val clickController = callback as MapClickController
        // The platform LatLng is copied field by field into the app's GeoPoint; the listener is
        // called only if one is set.
        val point = GeoPoint(latLng.latitude, latLng.longitude)
        clickController.onMapLongClick?.invoke(point)
    }
}
