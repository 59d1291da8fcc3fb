/*
 * Stops the tracking service whatever Boolean it receives. On Android 8.0 and later it first
 * leaves the foreground state and removes its notification. Any failure from stopSelf is logged
 * under the service's tag.
 */
package tracking.location.impl

import android.os.Build
import extensions.tagOf
import ru.renlero.flex.tracking.location.data.TrackingService
import timber.log.Timber

class StopServiceAction(private val service: TrackingService) : (Boolean) -> Unit {

    override fun invoke(enabled: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            service.stopForeground(true)
        }
        try {
            service.stopSelf()
        } catch (ex: Throwable) {
            val log = Timber.Forest
            log.tag(tagOf(service))
            log.e(ex)
        }
    }

}
