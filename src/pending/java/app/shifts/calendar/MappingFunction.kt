package app.shifts.calendar

import ru.renlero.flex.tasks.data.worker.TaskNotifyEventWorker

class MappingFunction(
        private val type: Int,
        private val mapper: (Any?) -> Any?
) : od.o_2<Any?, Any?> {

    /**
     * Types 0 and 1 cast the mapper result and throw ClassCastException on a mismatch. Any other
     * type delegates to the worker helper.
     */
    override fun apply(t: Any?): Any? {
        return when (type) {
            0 -> {
                mapper(t) as id.d_2
            }
            1 -> {
                mapper(t) as id.b0_2
            }
            else -> {
                TaskNotifyEventWorker.applyMapper(t, mapper)
            }
        }
    }
}
