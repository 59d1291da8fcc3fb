/*
 * Each entry point casts the single stored callback to the type its interface needs: a
 * two-argument boolean function for the predicate, or a camera controller for camera moves. The
 * object passed in must match whichever interface is actually invoked.
 */
package app.core

import com.google.android.gms.maps.GoogleMap
import functions.BiObjectPredicate
import app.map.GoogleCameraController
import app.map.model.CameraPositionUpdate

class CameraMoveAdapter(private val callback: Any) : EntryMatcher.Condition, GoogleMap.OnCameraMoveListener, BiObjectPredicate {

    override fun test(t: Any?, u: Any?): Boolean {
        val callback = callback as Function2<Any?, Any?, Boolean>
        return callback.invoke(t, u) as Boolean
    }

    override fun onCameraMove() {
        val controller = callback as GoogleCameraController
        val currentPosition = controller.currentPosition
        val reason = controller.pendingReason
        // Moves are reported only while the controller holds a pending reason; a null reason drops
        // the event.
        if (reason != null) {
            val update = CameraPositionUpdate(currentPosition, false, reason)
            controller.onCameraChanged?.invoke(update)
        }
    }
}
