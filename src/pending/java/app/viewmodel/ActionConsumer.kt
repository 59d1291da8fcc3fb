/*
 * Routes each accepted value by kind. Kind 0 passes the value straight to handler, while 1, 2 and
 * every other kind hand the value and handler to a static presenter method, so unknown kinds fall
 * to DeliveryDetailPresenter.
 */
package app.viewmodel

import app.functions.Consumer
import ru.renlero.flex.flextasklist.presentation.TaskListPresenter
import ru.renlero.flex.selfemployed.presentation.tax.checklist.TaxCheckListPresenter
import ru.renlero.flex.tasks.presentation.clientdelivery.detail.DeliveryDetailPresenter

class ActionConsumer(
    val kind: Int,
    val handler: (Any?) -> Unit
) : Consumer<Any?> {

    override fun accept(value: Any?) {
        when (kind) {
            0 -> handler(value)
            1 -> TaskListPresenter.invokeHandler(value, handler)
            2 -> TaxCheckListPresenter.acceptPhoneBound(value, handler)
            else -> DeliveryDetailPresenter.invokeConsumer(value, handler)
        }
    }

}
