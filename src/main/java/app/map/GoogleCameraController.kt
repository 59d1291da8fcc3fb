/*
 * Adapts a GoogleMap to MapController: it reads and sets the camera, computes a position that fits
 * given bounds, and reports camera changes through onCameraChanged. Move-start and move listeners
 * are installed at construction. Each event from the mediator's shared idle flow runs a handler
 * that checks cameraMoving. While moving, it reports the pending reason as unfinished. Otherwise
 * it reports that reason once as finished and then clears it. dispose clears the callback and all
 * three camera listeners.
 */
package app.map

import app.core.CameraMoveAdapter
import app.map.model.CameraMoveReason
import app.map.model.CameraPosition2
import app.map.model.CameraPositionUpdate
import app.map.model.FocusPadding
import app.map.model.GeoPoint
import app.map.model.LatLngBounds2
import app.maps.controller.MapController
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import app.map.GoogleCameraMoveStartedListener
import kotlin.math.PI
import kotlin.math.ln
import kotlin.math.min
import kotlin.math.sin
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class GoogleCameraController(
    callbackMediator: CallbackMediator,
    val googleMap: GoogleMap,
    val mapView: MapView,
) : MapController {

    /**
     * Set by emitReason and cleared by the idle handler, so each reason gets at most one finished
     * update.
     */
    var pendingReason: CameraMoveReason? = null
    /**
     * Read by the idle handler to choose between an unfinished and a finished update.
     */
    var cameraMoving: Boolean = false

    var onCameraChanged: ((CameraPositionUpdate) -> Unit)? = null
    /**
     * The MapController listener property delegates to onCameraChanged, so setting either one sets
     * both.
     */
    override var cameraMoveListener by this::onCameraChanged

    init {
        googleMap.uiSettings.isCompassEnabled = false

        googleMap.setOnCameraMoveStartedListener(GoogleCameraMoveStartedListener(this))
        googleMap.setOnCameraMoveListener(CameraMoveAdapter(this))

        // Reading value creates the shared idle flow if needed. Each idle event then runs the
        // handler below in the mediator's scope, on the main thread.
        callbackMediator.pipelineLazy.value
            .onEach {
                // While still moving, the reason is kept and the current position is sent as
                // unfinished. With no pending reason, nothing is sent.
                if (cameraMoving) {
                    val position = currentPosition
                    pendingReason?.let {
                        val update = CameraPositionUpdate(position, isFinishedPosition = false, reason = it)
                        onCameraChanged?.invoke(update)
                    }
                } else {
                    pendingReason?.let {
                        // Cleared before the callback runs, so a later idle event with no new
                        // reason sends nothing.
                        pendingReason = null
                        val update = CameraPositionUpdate(currentPosition, isFinishedPosition = true, reason = it)
                        onCameraChanged?.invoke(update)
                    }
                }
            }
            .launchIn(callbackMediator.scope)
    }

    /**
     * focusPadding delegates to padding, so both go through the setter that pushes the insets to
     * the map.
     */
    override var focusPadding by this::padding
    var padding: FocusPadding = DEFAULT_PADDING
        set(value) {
            // The same insets are subtracted from the view size in cameraPositionFor.
            googleMap.setPadding(value.left, value.top, value.right, value.bottom)
            field = value
        }

    override fun getCameraPosition2() = currentPosition
    /**
     * Built fresh from googleMap.cameraPosition on every read, mapping bearing to azimuth and tilt
     * to tiltAngle.
     */
    val currentPosition: CameraPosition2
        get() = googleMap.cameraPosition.run {
            CameraPosition2(
                latLng = GeoPoint(target.latitude, target.longitude),
                zoom = zoom,
                azimuth = bearing,
                tiltAngle = tilt,
            )
        }

    /**
     * Picks the zoom z at which the bounds fill the padded view, using worldPx × 2^z × fraction =
     * available pixels, so z = log2(available / worldPx / fraction). For example, a 360-degree
     * longitude span gives a fraction of 1. With a 1024 px width, density 2 and worldPx 512,
     * lngZoom is log2(2) = 1.
     */
    override fun cameraPositionFor(bounds: LatLngBounds2): CameraPosition2 {
        val ne = bounds.northEast
        val sw = bounds.southWest

        val hFraction = (normalizedLat(ne.latitude) - normalizedLat(sw.latitude)) / PI
        val lngDelta = ne.longitude - sw.longitude
        // A negative delta means the bounds cross the antimeridian. For example, sw 170 and ne
        // -170 give -340 + 360 = 20 degrees, a fraction of 1/18.
        val vFraction = (if (lngDelta < 0) lngDelta + 360 else lngDelta) / 360

        // Pixel width of the whole world at zoom 0: 256-dp tiles times the display density.
        val worldPx = BASE_TILE_SIZE * mapView.context.resources.displayMetrics.density
        val availableHeight = mapView.measuredHeight - padding.top - padding.bottom
        val availableWidth = mapView.measuredWidth - padding.left - padding.right

        // If both corners share a latitude, hFraction is 0 and latZoom becomes infinite, so min
        // takes lngZoom. The result is then clamped to the map's zoom limits.
        val latZoom = ln(availableHeight / worldPx / hFraction) / LN2
        val lngZoom = ln(availableWidth / worldPx / vFraction) / LN2
        val zoom = min(latZoom, lngZoom).toFloat()
            .coerceIn(googleMap.minZoomLevel, googleMap.maxZoomLevel)

        // The center is taken from the platform's LatLngBounds rather than averaged here.
        val center = LatLngBounds(
            LatLng(sw.latitude, sw.longitude),
            LatLng(ne.latitude, ne.longitude)
        ).center

        // Bearing and tilt are reset to 0, matching the north-up, flat view the zoom was computed
        // for.
        return CameraPosition2(
            latLng = GeoPoint(center.latitude, center.longitude),
            zoom = zoom,
            azimuth = 0f,
            tiltAngle = 0f,
        )
    }

     /**
      * Also clears the camera-idle listener that the mediator's idle flow installed.
      */
     override fun dispose() {
        onCameraChanged = null
        googleMap.setOnCameraMoveStartedListener(null)
        googleMap.setOnCameraMoveListener(null)
        googleMap.setOnCameraIdleListener(null)
    }

    override fun moveCameraAnimated(
        position: CameraPosition2,
        durationSeconds: Float,
        callback: ((Boolean) -> Unit)?,
    ) {
        // The platform CameraPosition takes its arguments in the order target, zoom, tilt,
        // bearing.
        val update = CameraUpdateFactory.newCameraPosition(
            CameraPosition(
                position.latLng.latitude.let { LatLng(it, position.latLng.longitude) },
                position.zoom,
                position.tiltAngle,
                position.azimuth,
            )
        )
        // Seconds become milliseconds by truncation, so 0.25 s becomes 250 ms.
        googleMap.animateCamera(
            update,
            (durationSeconds * 1000).toInt(),
            CameraAnimationCallback(callback)
        )
    }

    /**
     * Jumps with no animation and no completion callback.
     */
    override fun setCameraPosition(position: CameraPosition2) {
        googleMap.moveCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition(
                    LatLng(position.latLng.latitude, position.latLng.longitude),
                    position.zoom,
                    position.tiltAngle,
                    position.azimuth,
                )
            )
        )
    }

    /**
     * Stores the reason for the later finished update and reports an unfinished update at once.
     */
    fun emitReason(reason: CameraMoveReason) {
        pendingReason = reason
        val update = CameraPositionUpdate(currentPosition, isFinishedPosition = false, reason = reason)
        onCameraChanged?.invoke(update)
    }

    companion object {

        private val DEFAULT_PADDING = FocusPadding(top = 0, right = 0, bottom = 0, left = 0)

        /**
         * Tile edge in dp at zoom 0.
         */
        private const val BASE_TILE_SIZE = 256f

        private val LN2 = ln(2.0)

        // Mercator projection of the latitude, clamped and halved
        fun normalizedLat(latitude: Double): Double {
            // Latitude 0 gives 0. Near the poles the value is clamped to ±π and halved to ±π/2, so
            // the full range spans π, the divisor used for hFraction.
            val sinLat = sin(latitude * PI / 180)
            return (ln((1 + sinLat) / (1 - sinLat)) / 2).coerceIn(-PI, PI) / 2
        }

    }

    /**
     * Maps the animation's outcome to true on finish and false on cancel. A null callback ignores
     * both.
     */
    private class CameraAnimationCallback(
        private val callback: ((Boolean) -> Unit)?,
    ) : GoogleMap.CancelableCallback {
        override fun onFinish() {
            callback?.invoke(true)
        }

        override fun onCancel() {
            callback?.invoke(false)
        }
    }

}
