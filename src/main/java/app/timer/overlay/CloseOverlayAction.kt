/*
 * Close handler for the overlay. It stops the interactor first, then stops the service.
 */
package app.timer.overlay

import ru.renlero.flex.valmezo.data.FlexActiveTaskService

class CloseOverlayAction(
    private val service: FlexActiveTaskService,
) : () -> Unit {
    override fun invoke() {
        service.valmeZoInteractor.stop()
        service.stopSelf()
    }
}
