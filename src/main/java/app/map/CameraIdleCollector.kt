/*
 * Sets an IdleListener built on the producer scope as the map's camera-idle listener, and clears
 * it when the channel closes.
 */
package app.map

import app.listeners.IdleListener
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class CameraIdleCollector(
    private val mediator: CallbackMediator,
) {
    suspend fun ProducerScope<Unit>.collectIdle() {
        mediator.googleMap.setOnCameraIdleListener(IdleListener(this))
        awaitClose {
            mediator.googleMap.setOnCameraIdleListener(null)
        }
    }
}
