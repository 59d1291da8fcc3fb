package app.flex.taskrx

import io.reactivex.SingleSource
import io.reactivex.functions.Function
import ru.renlero.flex.taskcomplete.data.worker.SellerPickupDoneWorker

/** Applies [mapper] in the way selected by [kind]. */
class MappingFunction(
    val kind: Int,
    val mapper: Function1<Any?, Any?>,
) : Function<Any?, Any> {
    override fun apply(value: Any): Any {
        // Kinds 0 and above 1 cast the mapper result and throw ClassCastException on a mismatch.
        // Kind 1 delegates instead.
        return when (kind) {
            0 -> mapper(value) as Pair<*, *>
            1 -> SellerPickupDoneWorker.applyFunctionAlt(value, mapper)
            else -> mapper(value) as SingleSource<*>
        }
    }
}
