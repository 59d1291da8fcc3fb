package io.sentry.transport

import app.map.MapClickController
import app.map.model.GeoPoint
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

/** The Google map's click listener for a MapClickController (the app's own class, under a shrunk name). */
class c_2(private val callback: Any) : GoogleMap.OnMapClickListener {
    override fun onMapClick(latLng: LatLng) {
        (callback as MapClickController).onMapClick?.invoke(GeoPoint(latLng.latitude, latLng.longitude))
    }
}
