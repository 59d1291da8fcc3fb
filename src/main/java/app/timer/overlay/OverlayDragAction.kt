/*
 * Drag handler. It writes the new offsets into the layout params shared with the binder, saves
 * them through the interactor, then asks the window manager to re-lay out the overlay with those
 * params.
 */
package app.timer.overlay

import android.view.WindowManager
import ru.renlero.flex.valmezo.data.FlexActiveTaskService
import timer.widget.TimerWidget

class OverlayDragAction(
    private val params: WindowManager.LayoutParams,
    private val service: FlexActiveTaskService,
    private val overlayView: TimerWidget,
) : (Int, Int) -> Unit {
    override fun invoke(x: Int, y: Int) {
        params.x = x
        params.y = y
        service.valmeZoInteractor.setDimensions(params.x, params.y)
        (service.windowManagerLazy.value as WindowManager).updateViewLayout(overlayView, params)
    }
}
