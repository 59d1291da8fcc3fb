/*
 * Maps the Google map's numeric move-start reason to a CameraMoveReason and hands it to the
 * callback. The callback must be a GoogleCameraController, or the cast throws.
 */
package app.map

import app.map.model.CameraMoveReason
import com.google.android.gms.maps.GoogleMap

/** The Google map's camera-move-start listener for a GoogleCameraController. */
class GoogleCameraMoveStartedListener(private val callback: Any) : GoogleMap.OnCameraMoveStartedListener {
    override fun onCameraMoveStarted(reason: Int) {
        // Only a gesture counts as the user's; every other reason code becomes APPLICATION.
        val moveReason = if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            CameraMoveReason.USER_ACTION
        } else {
            CameraMoveReason.APPLICATION
        }
        (callback as GoogleCameraController).emitReason(moveReason)
    }
}
