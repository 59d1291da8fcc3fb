package app.flex.taskrx

import id.t_2
import id.m_2
import od.o_2
import ru.renlero.flex.taskcomplete.data.worker.PrepaidOrderDoneWorker

class KindedFunction(
    private val kind: Int,
    private val function: Function1<Any?, Any?>,
) : o_2<Any?, Any?> {
    override fun apply(t: Any?): Any? {
        // Kind selects how the function's result is cast; any kind other than 0, 1 or 2 takes the
        // last branch.
        when (this.kind) {
            0 -> return function.invoke(t) as t_2
            1 -> return PrepaidOrderDoneWorker.applyCompleteRequest(t, function)
            2 -> return function.invoke(t) as List<*>
            else -> return function.invoke(t) as m_2
        }
    }
}
