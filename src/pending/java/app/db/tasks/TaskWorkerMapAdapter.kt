package app.db.tasks

import od.Mapper
import id.ResultSingle
import ru.renlero.flex.common.data.entities.TaskEntity
import ru.renlero.flex.tasks.data.worker.TaskEventWorker

/** Applies [mapper] and casts the result to the type expected for [kind]. */
class TaskWorkerMapAdapter(
    val kind: Int,
    val mapper: Function1<Any?, Any?>
) : Mapper<Any?, Any?> {
    /**
     * The cast is chosen by kind, and a mismatched result throws ClassCastException. Kinds other
     * than 0–2 go to TaskEventWorker.applyMapper.
     */
    override fun apply(it: Any?): Any? = when (kind) {
        0 -> mapper(it) as TaskEntity?
        1 -> mapper(it) as ResultSingle<*>?
        2 -> mapper(it) as List<*>?
        else -> TaskEventWorker.applyMapper(it, mapper)
    }
}
