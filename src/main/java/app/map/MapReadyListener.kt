/*
 * Receives the map from the async request, stores it on the owning MapContainer, then runs the
 * caller's callback.
 */
package app.map

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback

class MapReadyListener(
    private val owner: MapContainer,
    private val onReady: () -> Unit
) : OnMapReadyCallback {
    override fun onMapReady(googleMap: GoogleMap) {
        owner.googleMap = googleMap
        onReady()
    }
}
