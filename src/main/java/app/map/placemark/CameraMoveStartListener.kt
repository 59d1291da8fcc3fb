/*
 * Handles the start of a camera move. It records the current position in the shared holder and
 * classifies the move as a user action or an application move from Mapbox's integer reason code.
 * It then stores the update and emits it as unfinished.
 */
package app.map.placemark

import app.map.model.CameraMoveReason
import app.map.model.CameraPosition2
import app.map.model.CameraPositionUpdate
import com.mapbox.mapboxsdk.maps.MapboxMap
import kotlin.jvm.internal.Ref

class CameraMoveStartListener(
    private val cam: Ref.ObjectRef<CameraPosition2>,
    private val ref: Ref.ObjectRef<CameraPositionUpdate>,
    private val ctrl: MapboxCameraController,
) : MapboxMap.OnCameraMoveStartedListener {
    override fun onCameraMoveStarted(reason: Int) {
        val position = ctrl.getPosition()
        cam.element = position
        // Reason 1 marks a move started by a user gesture
        val moveReason = if (reason == 1) CameraMoveReason.USER_ACTION else CameraMoveReason.APPLICATION
        val update = CameraPositionUpdate(position, isFinishedPosition = false, reason = moveReason)
        // Storing the update here lets the move listener and the idle and cancel handlers carry
        // this reason through to the end of the move.
        ref.element = update
        ctrl.cameraListener?.invoke(update)
    }
}
