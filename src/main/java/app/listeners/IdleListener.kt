package app.listeners

import com.google.android.gms.maps.GoogleMap
import kotlinx.coroutines.channels.ProducerScope

/** Sends one Unit into the flow each time the camera comes to rest. */
class IdleListener(private val scope: ProducerScope<Unit>) : GoogleMap.OnCameraIdleListener {

    override fun onCameraIdle() {
        scope.trySend(Unit)
    }
}
