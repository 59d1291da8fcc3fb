/*
 * Resolves a coordinate pair into a LatLng, geocoding the address through the injected Geocoder
 * when either coordinate is null or exactly 0.0. Anything left unresolved ends as 0.0 rather than
 * null.
 */
package ru.renlero.flex.base.data.location

import android.location.Address
import android.location.Geocoder
import timber.log.Timber as Logger
import extensions.tagOf
import ru.renlero.flex.base.domain.model.LatLng
import java.io.IOException

class LatLngExtractor(private val geocoder: Geocoder) {

    @Suppress("DEPRECATION")
    private fun getLocationByAddress(geocoder: Geocoder, strAddress: String): LatLng {
        var address = listOf<Address>()

        try {
            // Asks for at most one match; an IOException or a null result leaves the list empty,
            // which leads to the 0.0, 0.0 fallback below.
            address = geocoder.getFromLocationName(strAddress, 1) ?: emptyList()
        } catch (ex: IOException) {
            Logger.tag(tagOf(this))
            Logger.d(ex, "Unable to get location for address: $strAddress")
        }

        return if (address.isNotEmpty()) {
            address.first().run { LatLng(latitude, longitude) }

        } else {
            Logger.tag(tagOf(this))
            Logger.e("No location found for address: $strAddress")
            LatLng(latitude = 0.0, longitude = 0.0)
        }
    }

    fun getLocation(latitude: Double?, longitude: Double?, addressString: String?): LatLng {
        // Example: latitude 55.7 with longitude 0.0 counts as missing, so a non-blank address
        // replaces both values.
        return if (latitude.isPieceOfShit() || longitude.isPieceOfShit()) {
            if (!addressString.isNullOrBlank()) {
                getLocationByAddress(geocoder, addressString).run {
                    LatLng(this.latitude, this.longitude)
                }
            } else {
                LatLng(latitude = latitude ?: 0.0, longitude = longitude ?: 0.0)
            }

        } else {
            LatLng(latitude = latitude ?: 0.0, longitude = longitude ?: 0.0)
        }
    }

    private fun Double?.isPieceOfShit() = this == null || this == 0.0
}
