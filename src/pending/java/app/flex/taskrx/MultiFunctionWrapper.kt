/*
 * Dispatches an untyped Kotlin function by kind. Kind 0 applies it and expects a CarStatus, kind 1
 * delegates to PvzDeliveryDoneWorker, kind 2 delegates to QuantityInfoPresenter, and any other
 * kind expects a List. A result of the wrong class throws ClassCastException.
 */
package app.flex.taskrx

import ru.renlero.flex.taskcomplete.data.worker.PvzDeliveryDoneWorker
import ru.renlero.flex.tasks.presentation.quantityinfo.QuantityInfoPresenter
import flex.task.CarStatus

class MultiFunctionWrapper(
    val kind: Int,
    val mapper: Function1<*, *>
) : io.reactivex.functions.Function<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Any? {
        val function = mapper as (Any?) -> Any?
        return when (kind) {
            0 -> function(value) as CarStatus?
            1 -> PvzDeliveryDoneWorker.applyDeliveryMapper(value, mapper)
            2 -> QuantityInfoPresenter.applyItemsMapper(value, mapper)
            else -> function(value) as List<*>?
        }
    }
}
