/*
 * Runs a function and checks its result against one of four types picked by an integer kind, for
 * use as an RxJava Function.
 */
package app.flex.taskrx

import flex.result.MappedResult
import flex.task.MapMode
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import ru.renlero.flex.common.domain.model.delivery.DeliveryItem

/** Applies [mapper] and casts its result to the type selected by [kind]. */
class MappingFunction3(
    val kind: Int,
    val mapper: Function1<Any?, Any?>,
) : Function<Any?, Any> {
    override fun apply(value: Any): Any {
        // Kinds other than 0, 1 and 2 expect MappedResult; a mismatched result throws
        // ClassCastException.
        return when (kind) {
            0 -> mapper(value) as MapMode
            1 -> mapper(value) as DeliveryItem
            2 -> mapper(value) as SingleSource<*>
            else -> mapper(value) as MappedResult
        }
    }
}
