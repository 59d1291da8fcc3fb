package app.shifts.calendar

import id.d_2
import od.o_2
import ru.renlero.flex.tasks.data.worker.TaskNotifyEventWorker

/**
 * Kind 0 casts the result to Unit, kind 1 to d_2, and any other kind is delegated to mapToSingle.
 */
class ResultMapper(private val kind: Int, private val function: (Any?) -> Any?) : o_2<Any?, Any?> {

    override fun apply(t: Any?): Any? {
        return when (this.kind) {
            0 ->  this.function.invoke(t) as Unit
            1 -> this.function.invoke(t) as d_2
            else ->  TaskNotifyEventWorker.mapToSingle(t, this.function)
        }
    }
}
