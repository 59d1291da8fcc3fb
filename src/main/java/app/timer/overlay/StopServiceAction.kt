/*
 * Stops the service on every call and ignores the isRunning flag.
 */
package app.timer.overlay

import ru.renlero.flex.valmezo.data.FlexActiveTaskService

class StopServiceAction(
    private val service: FlexActiveTaskService,
) : (Boolean) -> Unit {

    override fun invoke(isRunning: Boolean) {
        service.stopSelf()
    }
}
