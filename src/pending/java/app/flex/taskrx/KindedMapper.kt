package app.flex.taskrx

import id.b0_2
import od.o_2
import ru.renlero.flex.taskcomplete.data.worker.PrepaidOrderDoneWorker

class KindedMapper(
    private val kind: Int,
    private val function: Function1<Any?, Any?>,
) : o_2<Any?, Any?> {
    override fun apply(t: Any?): Any? {
        // Kinds 0 and 2 share the same cast; any kind other than 0, 1 or 2 casts to a list.
        when (this.kind) {
            0 -> return function.invoke(t) as b0_2
            1 -> return PrepaidOrderDoneWorker.applyCancellation(t, function)
            2 -> return function.invoke(t) as b0_2
            else -> return function.invoke(t) as List<*>
        }
    }
}
