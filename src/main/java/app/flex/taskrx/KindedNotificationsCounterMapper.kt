package app.flex.taskrx

import io.reactivex.functions.Function
import ru.renlero.flex.selfemployed.domain.model.NotificationsCounterResponse

/** Applies [mapper] and casts its result to the type selected by [kind]. */
class KindedNotificationsCounterMapper(
    val kind: Int,
    val mapper: Function1<Any?, Any?>,
) : Function<Any?, Any> {
    override fun apply(value: Any): Any {
        // Kind 2, and any kind not listed, casts to List. A result of the wrong type throws
        // ClassCastException.
        return when (kind) {
            0 -> mapper(value) as Pair<*, *>
            1 -> mapper(value) as NotificationsCounterResponse
            2 -> mapper(value) as List<*>
            else -> mapper(value) as List<*>
        }
    }
}
