/*
 * Handles continuous camera movement. It reads the live position, stores it in the shared position
 * holder, and emits a not-yet-finished update to the controller's callback, reusing the move
 * reason already held in the shared update holder.
 */
package app.map.placemark

import app.map.model.CameraMoveReason
import app.map.model.CameraPosition2
import app.map.model.CameraPositionUpdate
import com.mapbox.mapboxsdk.maps.MapboxMap
import kotlin.jvm.internal.Ref

class CameraMoveListener(
    private val cam: Ref.ObjectRef<CameraPosition2>,
    private val ref: Ref.ObjectRef<CameraPositionUpdate>,
    private val ctrl: MapboxCameraController,
) : MapboxMap.OnCameraMoveListener {
    override fun onCameraMove() {
        val position = ctrl.getPosition()
        cam.element = position
        // The reason comes from the last stored update, usually the one set by the move-started
        // listener, so one gesture or animation keeps a single reason; before any update exists it
        // defaults to USER_ACTION.
        val reason = ref.element?.reason ?: CameraMoveReason.USER_ACTION
        val update = CameraPositionUpdate(position, isFinishedPosition = false, reason = reason)
        ref.element = update
        ctrl.cameraListener?.invoke(update)
    }
}
