package app.db.tasks

import od.Mapper
import io.reactivex.SingleSource
import ru.renlero.flex.common.data.entities.TaskEntity
import ru.renlero.flex.tasks.data.worker.CleanPreviousTasksWorker

/** Applies [mapper] and casts the result to the type expected for [kind]. */
class TaskMapAdapter(
    val kind: Int,
    val mapper: Function1<Any?, Any?>
) : Mapper<Any?, Any?> {
    /**
     * The cast is chosen by kind, and a result of another type throws ClassCastException. A null
     * result passes through because every cast is nullable. Kinds other than 0–3 are handled by
     * CleanPreviousTasksWorker.applyMapper.
     */
    override fun apply(it: Any?): Any? = when (kind) {
        0 -> mapper(it) as TaskEntity?
        1 -> mapper(it) as List<*>?
        2 -> mapper(it) as SingleSource<*>?
        3 -> mapper(it) as List<*>?
        else -> CleanPreviousTasksWorker.applyMapper(it, mapper)
    }
}
