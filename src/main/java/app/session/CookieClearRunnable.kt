/*
 * Action that picks its work by kind: kind 0 takes target as a LogoutRepositoryImpl, removes all
 * cookies with no callback, flushes them and unregisters push; any other kind sends a task-done
 * event for a LatLng target.
 */
package app.session

import io.reactivex.functions.Action
import ru.renlero.flex.common.data.model.request.LatLng
import ru.renlero.flex.taskcomplete.data.worker.PvzDeliveryDoneWorker

class CookieClearRunnable(val target: Any, val kind: Int) :
    Action {
    override fun run() {
        when (kind) {
            0 -> {
                val rep = target as LogoutRepositoryImpl

                rep.cookieManager.removeAllCookies(/*valueCallback*/null)
                rep.cookieManager.flush()

                rep.ozonPushTokenManager.unregister()
            }

            else -> {
                PvzDeliveryDoneWorker.sendTaskDoneEvent(target as LatLng)
            }
        }
    }
}
