/*
 * Runs one of two jobs, chosen by type. Type 0 tells each session's state callback that the
 * session finished. Any other value clears the gesture flags on a zoom controller.
 */
package app.core

import java.util.LinkedHashSet
import app.map.TouchZoomController

class ExecutorTask(private val payload: Any, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val subscriptions = payload as LinkedHashSet<ManagedSession>
                for (sub in subscriptions) {
                    val source = sub.stateCallback()
                    source.onSessionFinished(sub)
                }
            }
            else -> {
                val controller = payload as TouchZoomController
                // Both the camera controller's user-gesture mark and the zoom controller's own
                // flag are cleared together.
                controller.cameraController.userGesture = false
                controller.gestureInProgress = false
            }
        }
    }
}
