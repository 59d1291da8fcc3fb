/*
 * Forwards each MapKit camera change to the controller's cameraMoveListener, converting the native
 * position with MapViewController.cameraStateOf and mapping gesture-driven moves to USER_ACTION
 * and application moves to APPLICATION. The listener is read on every event, so once dispose
 * clears it nothing more is delivered, even before this object is unregistered.
 */
package app.map2

import app.map.model.CameraMoveReason
import app.map.model.CameraPositionUpdate
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.map.Map

internal class MapCameraListener(
    private val controller: MapViewController
) : CameraListener {

    override fun onCameraPositionChanged(
        map: Map,
        position: CameraPosition,
        reason: CameraUpdateReason,
        finished: Boolean
    ) {
        val state = MapViewController.cameraStateOf(position)
        val translatedReason = when (reason) {
            CameraUpdateReason.GESTURES -> CameraMoveReason.USER_ACTION
            CameraUpdateReason.APPLICATION -> CameraMoveReason.APPLICATION
        }
        // When no listener is set, the update is dropped; finished is passed through as
        // isFinishedPosition.
        controller.cameraMoveListener?.invoke(
            CameraPositionUpdate(
                position = state,
                isFinishedPosition = finished,
                reason = translatedReason
            )
        )
    }
}
