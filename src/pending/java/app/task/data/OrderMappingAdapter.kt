package app.task.data

import io.reactivex.functions.Function
import ru.renlero.flex.tasks.presentation.clientdelivery.selectorder.SelectOrderPresenter

/**
 * Variant is fixed at construction, so one instance always takes the same branch.
 */
class OrderMappingAdapter(
        private val variant: Int,
        private val function: (Any?) -> Any?
) : Function<Any?, Any?> {

    // Variant 0 applies the function directly, any other variant goes through SelectOrderPresenter
    override fun apply(value: Any?): Any? = when (variant) {
        0 -> function(value)
        else -> SelectOrderPresenter.mapOrders(value, function)
    }
}
