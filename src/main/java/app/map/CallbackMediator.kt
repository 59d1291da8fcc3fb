/*
 * Holds a main-thread coroutine scope and a lazily built flow that emits Unit each time the map's
 * camera goes idle. Reading pipelineLazy.value the first time creates that flow and starts it at
 * once, and later reads reuse the same shared flow.
 */
package app.map

import app.map.model.GeoPoint
import com.google.android.gms.maps.GoogleMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.shareIn

class CallbackMediator(val googleMap: GoogleMap) : CoroutineScope {

    /**
     * SupervisorJob keeps one failed child from cancelling its siblings, and Main.immediate skips
     * redispatch when the caller is already on the main thread.
     */
    override val coroutineContext: CoroutineContext =
        SupervisorJob() + Dispatchers.Main.immediate

    val scope: CoroutineScope = CoroutineScope(coroutineContext)

    val pipelineLazy = lazy {
        val collector = CameraIdleCollector(this)
        callbackFlow<Unit> { with(collector) { collectIdle() } }
            .shareIn(scope, SharingStarted.Eagerly)
    }

    val positionFlow = MutableStateFlow<GeoPoint?>(null)
    val movingFlow = MutableStateFlow(false)

}
