/*
 * Drives the MapKit camera for the shared map abstraction. It converts between CameraPosition2 and
 * MapKit CameraPosition, moves the camera with or without animation, computes a camera that fits
 * given bounds, and translates focus padding to and from a screen focus rectangle. A
 * MapCameraListener registered at construction reports camera changes through cameraMoveListener
 * until dispose clears the listener and unregisters it.
 */
package app.map2

import android.content.Context
import android.graphics.Rect
import app.callbacks.FunctionWrapper
import app.map.model.CameraPosition2
import app.map.model.CameraPositionUpdate
import app.map.model.FocusPadding
import app.map.model.GeoPoint
import app.map.model.LatLngBounds2
import app.maps.controller.MapController
import com.yandex.mapkit.Animation
import com.yandex.mapkit.ScreenPoint
import com.yandex.mapkit.ScreenRect
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.mapview.MapView

internal class MapViewController(
    context: Context,
    private val mapView: MapView
) : MapController {

    private val cameraListener = MapCameraListener(this)

    private val animate = Animation(Animation.Type.SMOOTH, 0.3f)

    init {
        mapView.map.addCameraListener(cameraListener)
    }

    override var cameraMoveListener: ((CameraPositionUpdate) -> Unit)? = null


    override fun cameraPositionFor(latLngBounds: LatLngBounds2): CameraPosition2 {
        val nativeBounds = BoundingBox(
            Point(
                latLngBounds.southWest.latitude,
                latLngBounds.southWest.longitude
            ),
            Point(
                latLngBounds.northEast.latitude,
                latLngBounds.northEast.longitude
            )
        )
        // Asks MapKit for a camera that fits the box, then converts that camera back to the shared
        // model.
        return mapView.map.cameraPosition(nativeBounds).let(::cameraStateOf)
    }

    override fun dispose() {
        cameraMoveListener = null
        mapView.map.removeCameraListener(cameraListener)
    }

    override fun getCameraPosition2() = mapView.map.cameraPosition.let(::cameraStateOf)

    override var focusPadding: FocusPadding
        get() {
            // With no focus rect, padding reads as all zero, which is also what the setter turns
            // into a null rect.
            val focusRect = mapView.focusRect
                ?: return FocusPadding(
                    left = 0,
                    top = 0,
                    right = 0,
                    bottom = 0
                )

            val width = mapView.width()
            val height = mapView.height()

            // Coordinates are truncated to Int. For example, a 1080×1920 view with a focus rect
            // from (40,100) to (1000,1800) gives padding left 40, top 100, right 80, bottom 120.
            val rect = Rect(
                focusRect.topLeft.x.toInt(),
                focusRect.topLeft.y.toInt(),
                focusRect.bottomRight.x.toInt(),
                focusRect.bottomRight.y.toInt()
            )

            return FocusPadding(
                left = rect.left,
                top = rect.top,
                right = width - rect.right,
                bottom = height - rect.bottom
            )
        }
        set(value) {
            val isEmpty = intArrayOf(
                value.left,
                value.top,
                value.right,
                value.bottom,
            ).all { it == 0 }

            // An all-zero padding clears the focus rect.
            mapView.mapWindow.focusRect = if (isEmpty) {
                null
            } else {
                val width = mapView.width()
                val height = mapView.height()

                // This is the inverse of the getter: padding of 40, 100, 80 and 120 on a 1080×1920
                // view becomes the screen rect (40,100)–(1000,1800).
                val rect = Rect(
                    value.left,
                    value.top,
                    width - value.right,
                    height - value.bottom
                )

                ScreenRect(
                    ScreenPoint(rect.left.toFloat(), rect.top.toFloat()),
                    ScreenPoint(rect.right.toFloat(), rect.bottom.toFloat()),
                )
            }
        }

    override fun moveCameraAnimated(
        position: CameraPosition2,
        duration: Float,
        callback: ((Boolean) -> Unit)?
    ) {
        val cameraPosition = CameraPosition(
            Point(position.latLng.latitude, position.latLng.longitude),
            position.zoom,
            position.azimuth,
            position.tiltAngle
        )
        // The given duration drives a smooth animation, and the callback, which may be null, is
        // wrapped in a FunctionWrapper before it is handed to MapKit.
        mapView.map.move(cameraPosition, Animation(Animation.Type.SMOOTH, duration), FunctionWrapper(3, callback as Function1<Any?, *>?))
    }


    override fun setCameraPosition(position: CameraPosition2) {
        // Moves the camera at once, with no animation and no completion callback.
        mapView.map.move(
            CameraPosition(
                Point(position.latLng.latitude, position.latLng.longitude),
                position.zoom,
                position.azimuth,
                position.tiltAngle
            )
        )
    }

    companion object {

        /**
         * Shared with MapCameraListener; the target becomes latLng and tilt becomes tiltAngle.
         */
        fun cameraStateOf(position: CameraPosition) = CameraPosition2(
            latLng = GeoPoint(position.target.latitude, position.target.longitude),
            zoom = position.zoom,
            azimuth = position.azimuth,
            tiltAngle = position.tilt
        )
    }
}
