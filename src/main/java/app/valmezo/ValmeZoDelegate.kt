/*
 * Adapts DeliveryScreenContract to PlayerControl by forwarding each call to the repository,
 * mapping start and stop to show and hide.
 */
package app.valmezo

import app.contract.DeliveryScreenContract
import app.tasks.state.WidgetPosition
import timer.WidgetTimer

class ValmeZoDelegate(
    private val valmeZoRepository: DeliveryScreenContract
) : PlayerControl {

    override fun isActive() = valmeZoRepository.isLoading

    override fun start() = valmeZoRepository.show()

    override fun stop() = valmeZoRepository.hide()

    override fun getSnapshot(): WidgetTimer =
        valmeZoRepository.events

    override fun reset() = valmeZoRepository.clear()

    override fun getState(): WidgetPosition = valmeZoRepository.state

    override fun setMuted(value: Boolean) {
        valmeZoRepository.setEnabled(value)
    }

    override fun setDimensions(width: Int, height: Int) {
        // Replaces the stored state with a new WidgetPosition built from the given width and
        // height.
        valmeZoRepository.state = WidgetPosition(width, height)
    }
}
