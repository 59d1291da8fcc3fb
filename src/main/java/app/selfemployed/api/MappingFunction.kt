package app.selfemployed.api

import io.reactivex.functions.Function
import ru.renlero.flex.taskcomplete.data.worker.SellerPickupDoneWorker

internal class MappingFunction(private val kind: Int, mapper: Function1<*, *>) :
    Function<Any, Any> {

    @Suppress("UNCHECKED_CAST")
    private val mapper = mapper as Function1<Any?, Any?>

    /**
     * kind picks the result check: 0 casts to org.reactivestreams.Publisher, 1 delegates, others cast to List; a mismatch
     * throws ClassCastException.
     */
    override fun apply(t: Any): Any {
        return when (kind) {
            0 -> mapper(t) as org.reactivestreams.Publisher<*>
            1 -> mapper(t) as Any
            2 -> mapper(t) as List<*>
            else -> mapper(t) as List<*>
        }
    }
}
