/*
 * Maps accepted cargo to TaskRepositoryImpl.zipPvzQuantity for the captured task id, passing the
 * cargo's count.
 */
package app.task.data

import ru.renlero.flex.tasks.data.model.raw.AcceptedCargoRaw

class AcceptedCountMapper(private val repository: TaskRepositoryImpl, private val taskId: Long) :
    (AcceptedCargoRaw) -> Any? {

    override fun invoke(p1: AcceptedCargoRaw): Any? {
        return TaskRepositoryImpl.zipPvzQuantity(repository, taskId, p1.count)
    }
}
