/*
 * Converts camera states between the Mapbox CameraPosition and the app's CameraPosition2: target
 * coordinates are copied, zoom, bearing and tilt switch between Float and Double, and going to
 * Mapbox also clamps tilt and wraps bearing into range.
 */
package app.map.placemark

import app.map.model.CameraPosition2
import app.map.model.GeoPoint
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.geometry.LatLng

internal fun CameraPosition.fromCameraPosition(): CameraPosition2 {
    var lat = target.latitude
    var lng = target.longitude
    val geoPoint = GeoPoint(lat, lng)
    val zoomLevel = zoom.toFloat()
    val yaw = bearing.toFloat()
    val tilt = tilt.toFloat()
    return CameraPosition2(geoPoint, zoomLevel, yaw, tilt)
}

internal fun CameraPosition2.toCameraPosition(): CameraPosition {
    var lat = latLng.latitude
    var lng = latLng.longitude
    val pos = LatLng(lat, lng)
    val zoom = zoom.toDouble()
    // Tilt is clamped to 0 to 60 degrees, so a requested 75 becomes 60 and a requested -5 becomes
    // 0.
    val tilt = tiltAngle.toDouble().coerceIn(0.0, 60.0)
    var yaw = azimuth.toDouble()
    // These loops wrap the azimuth into [0, 360): -30 becomes 330 and 725 becomes 5.
    while (yaw >= 360.0) yaw -= 360.0
    while (yaw < 0.0) yaw += 360.0
    return CameraPosition.Builder().target(pos).zoom(zoom).tilt(tilt).bearing(yaw).build()
}
