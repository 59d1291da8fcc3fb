/*
 * Holds a map camera's latitude, longitude, zoom, azimuth and tilt as a value that can travel
 * through an Android Parcel and be turned into the map layer's CameraPosition2. Equality and
 * hashing are written by hand over all five fields. The parcel writer and the nested creator must
 * read and write those fields in the same order.
 */
package mapgeo

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import app.map.model.CameraPosition2
import app.map.model.GeoPoint

@SuppressLint("ParcelCreator")
class CameraInfo(
    val latitude: Double,
    val longitude: Double,
    val zoom: Float,
    val azimuth: Float,
    val tilt: Float
) : Parcelable {

    /**
     * Wraps the coordinates in a GeoPoint and passes tilt as tiltAngle; no value is converted.
     */
    fun toCameraPosition(): CameraPosition2 {
        return CameraPosition2(
            latLng = GeoPoint(
                latitude = latitude,
                longitude = longitude
            ),
            zoom = zoom,
            azimuth = azimuth,
            tiltAngle = tilt
        )
    }

    override fun hashCode(): Int {
        var result = latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + zoom.hashCode()
        result = 31 * result + azimuth.hashCode()
        result = 31 * result + tilt.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is CameraInfo -> false
            // compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which agrees
            // with how hashCode above hashes these values.
            latitude.compareTo(other.latitude) != 0 -> false
            longitude.compareTo(other.longitude) != 0 -> false
            zoom.compareTo(other.zoom) != 0 -> false
            azimuth.compareTo(other.azimuth) != 0 -> false
            tilt.compareTo(other.tilt) != 0 -> false
            else -> true
        }
    }

    override fun toString(): String {
        return "CameraInfo(" +
                "latitude=$latitude, " +
                "longitude=$longitude, " +
                "zoom=$zoom, " +
                "azimuth=$azimuth, " +
                "tilt=$tilt)"
    }

    override fun describeContents(): Int = 0

    /**
     * Writes two doubles, then three floats. createFromParcel reads them back in exactly this
     * order, so adding or reordering a field means changing both places.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeDouble(latitude)
            writeDouble(longitude)
            writeFloat(zoom)
            writeFloat(azimuth)
            writeFloat(tilt)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android framework looks
         * for a Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CameraInfo> = CameraInfoCreator()
    }

    class CameraInfoCreator : Parcelable.Creator<CameraInfo> {
        override fun createFromParcel(source: Parcel): CameraInfo {
            return CameraInfo(
                latitude = source.readDouble(),
                longitude = source.readDouble(),
                zoom = source.readFloat(),
                azimuth = source.readFloat(),
                tilt = source.readFloat()
            )
        }

        override fun newArray(size: Int): Array<CameraInfo?> {
            return arrayOfNulls(size)
        }
    }
}
