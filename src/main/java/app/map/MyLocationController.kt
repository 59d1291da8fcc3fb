/*
 * Creates a fused location client and hides the map toolbar and my-location button when
 * constructed. On clear it removes the map's my-location click listener, so construction needs a
 * ready GoogleMap.
 */
package app.map

import android.content.Context
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.GoogleMap
import app.maps.location.LocationProvider

class MyLocationController(
    context: Context,
    private val map: GoogleMap,
) : LocationProvider {

    private val locationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    init {
        map.apply {
            uiSettings.isMapToolbarEnabled = false
            uiSettings.isMyLocationButtonEnabled = false
        }
    }

    override fun clearLocationListener() {
        map.setOnMyLocationClickListener(null)
    }
}
