/*
 * Installs GoogleMapClickListener and MapLongClickAdapter, both built on this controller, which
 * holds the onMapClick and onMapLongClick callbacks. It also lets callers turn on zoom and rotate
 * gestures. dispose clears both callbacks and both listeners.
 */
package app.map

import app.core.MapLongClickAdapter
import app.map.model.GeoPoint
import app.maps.input.MapInputController
import com.google.android.gms.maps.GoogleMap
import app.map.GoogleMapClickListener

class MapClickController(
    val googleMap: GoogleMap,
    callbackMediator: CallbackMediator,
) : MapInputController {

    var onMapClick: ((GeoPoint) -> Unit)? = null
    var onMapLongClick: ((GeoPoint) -> Unit)? = null

    init {
        googleMap.setOnMapClickListener(GoogleMapClickListener(this))
        googleMap.setOnMapLongClickListener(MapLongClickAdapter(this))
    }

    override fun dispose() {
        onMapClick = null
        onMapLongClick = null
        googleMap.setOnMapClickListener(null)
        googleMap.setOnMapLongClickListener(null)
    }

    /**
     * Only turns the gesture on. Nothing in this class turns zoom or rotate gestures off.
     */
    override fun enableZoomGestures() {
        googleMap.uiSettings.isZoomGesturesEnabled = true
    }

    override fun enableRotateGestures() {
        googleMap.uiSettings.isRotateGesturesEnabled = true
    }
}
