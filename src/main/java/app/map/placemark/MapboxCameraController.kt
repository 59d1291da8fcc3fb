/*
 * Adapts a MapboxMap camera to the app's MapController. It converts positions, moves or animates
 * the camera, and reports camera changes through one callback. Initialization registers four
 * Mapbox camera listeners on the main thread, and they share two holders. The start and move
 * listeners record the latest position and update. The idle and cancel listeners both emit a
 * finished update built from that stored position and reason. dispose cancels the scope,
 * unregisters each listener that was registered, and clears the callback.
 */
package app.map.placemark

import app.maps.controller.MapController
import app.map.model.CameraMoveReason
import app.map.model.CameraPosition2
import app.map.model.CameraPositionUpdate
import app.map.model.FocusPadding
import app.map.model.LatLngBounds2
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapboxMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

/**
 * Camera control based on Mapbox
 * */
class MapboxCameraController(
    private val mapboxMap: MapboxMap
) : MapController, CoroutineScope {


    @JvmField
    var cameraListener: ((CameraPositionUpdate) -> Unit)? = null
    /**
     * The supervisor job is the one that dispose cancels. Main.immediate runs work at once when
     * already on the main thread.
     */
    override val coroutineContext: CoroutineContext =
        kotlinx.coroutines.SupervisorJob() + Dispatchers.Main.immediate

    /**
     * These references are kept only so dispose can remove exactly the listener instances that
     * were added.
     */
    private var moveStartedListener: MapboxMap.OnCameraMoveStartedListener? = null
    private var moveListener: MapboxMap.OnCameraMoveListener? = null
    private var idleListener: MapboxMap.OnCameraIdleListener? = null
    private var moveCancelListener: MapboxMap.OnCameraMoveCanceledListener? = null

    init {
        // The scope shares this controller's job. If dispose runs before this block starts, the
        // block is cancelled, the listeners are never added, and the fields stay null.
        CoroutineScope(coroutineContext).launch {
            val cam = Ref.ObjectRef<CameraPosition2>()
            val ref = Ref.ObjectRef<CameraPositionUpdate>()
            val startListener = CameraMoveStartListener(cam, ref, this@MapboxCameraController)
            moveStartedListener = startListener
            mapboxMap.addOnCameraMoveStartedListener(startListener)
            val movingListener = CameraMoveListener(cam, ref, this@MapboxCameraController)
            moveListener = movingListener
            mapboxMap.addOnCameraMoveListener(movingListener)
            val cb = {
                val position = cam.element!!
                val reason = ref.element?.reason ?: CameraMoveReason.USER_ACTION
                val update = CameraPositionUpdate(position, isFinishedPosition = true, reason = reason)
                ref.element = update
                cameraListener?.invoke(update)
            }
            val idle = MapboxMap.OnCameraIdleListener { cb() }
            idleListener = idle
            mapboxMap.addOnCameraIdleListener(idle)
            val moveCancel = MapboxMap.OnCameraMoveCanceledListener { cb() }
            moveCancelListener = moveCancel
            mapboxMap.addOnCameraMoveCancelListener(moveCancel)
        }
    }

    override fun getCameraPosition2() = getPosition()

    fun getPosition(): CameraPosition2 {
        return mapboxMap.cameraPosition.fromCameraPosition()
    }

    override fun cameraPositionFor(bounds: LatLngBounds2): CameraPosition2 {
        // Mapbox takes bounds in north, east, south, west order, which is why the corners are
        // unpacked in this sequence.
        val coordBounds = LatLngBounds.from(
            bounds.northEast.latitude,
            bounds.northEast.longitude,
            bounds.southWest.latitude,
            bounds.southWest.longitude
        )
        // The fitted camera is computed by Mapbox and converted back to CameraPosition2; a null
        // result would throw here.
        return mapboxMap.getCameraForLatLngBounds(coordBounds)!!.fromCameraPosition()
    }

    override var focusPadding: FocusPadding
        get() = getPadding()
        set(value) = setPadding(value)

    fun setPadding(value: FocusPadding) {
        mapboxMap.apply {
            val loc = cameraPosition
            val target = loc.target
            // The current camera is rebuilt with the same clamping and bearing wrapping as
            // toCameraPosition, so only the padding changes.
            val tilt = loc.tilt.coerceIn(0.0, 60.0)
            var yaw = loc.bearing
            while (yaw >= 360.0) yaw -= 360.0
            while (yaw < 0.0) yaw += 360.0
            val zoom = loc.zoom
            // The padding order is left, top, right, bottom, and getPadding reads it back with the
            // same indices.
            val padding = doubleArrayOf(
                value.left.toDouble(),
                value.top.toDouble(),
                value.right.toDouble(),
                value.bottom.toDouble()
            )
            val cameraUpdate = CameraUpdateFactory.newCameraPosition(CameraPosition.Builder().target(target).zoom(zoom).tilt(tilt).bearing(yaw).padding(padding).build())
            // Cancelling running transitions first keeps an in-flight animation from overriding
            // the instant padding change.
            cancelTransitions()
            moveCamera(cameraUpdate)
        }
    }

    /**
     * This property delegates to cameraListener, so setting either one replaces the same callback.
     */
    override var cameraMoveListener by this::cameraListener

    fun setCameraListener(listener: ((CameraPositionUpdate) -> Unit)?) {
        cameraListener = listener
    }

    override fun dispose() {
        // Cancelling the job first stops pending listener registration before the registered
        // listeners are removed.
        cancel()
        moveStartedListener?.let { mapboxMap.removeOnCameraMoveStartedListener(it) }
        moveListener?.let { mapboxMap.removeOnCameraMoveListener(it) }
        idleListener?.let { mapboxMap.removeOnCameraIdleListener(it) }
        moveCancelListener?.let { mapboxMap.removeOnCameraMoveCancelListener(it) }
        moveStartedListener = null
        moveListener = null
        idleListener = null
        moveCancelListener = null
        clearCameraListener()
    }

    fun clearCameraListener() {
        cameraListener = null
    }

    override fun moveCameraAnimated(position: CameraPosition2, durationInSecs: Float, cancelled: ((Boolean) -> Unit)?) {
        // The duration is converted from seconds to whole milliseconds and truncated: 1.5 becomes
        // 1500 and 0.0004 becomes 0. The callback receives false if the animation is cancelled and
        // true when it finishes.
        mapboxMap.animateCamera({ position.toCameraPosition() }, (durationInSecs * 1000).toInt(), object : MapboxMap.CancelableCallback {
            override fun onCancel() {
                cancelled?.invoke(false)
            }

            override fun onFinish() {
                cancelled?.invoke(true)
            }
        })
    }

    fun getPadding(): FocusPadding {
        val padding = mapboxMap.cameraPosition.padding
        // The padding values are truncated to Int, so 12.7 is reported as 12.
        return FocusPadding(padding[0].toInt(), padding[1].toInt(), padding[2].toInt(), padding[3].toInt())
    }

    override fun setCameraPosition(position: CameraPosition2) {
        mapboxMap.apply {
            cancelTransitions()
            // The camera jumps without animation after any running transition has been stopped.
            moveCamera { position.toCameraPosition() }
        }
    }
}
