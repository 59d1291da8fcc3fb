package app.task.data

import ru.renlero.flex.tasks.data.model.raw.AcceptedCargoRaw

class AcceptedCountLookup(private val repository: TaskRepositoryImpl, private val taskId: Long) :
    (AcceptedCargoRaw) -> Any? {

    override fun invoke(p1: AcceptedCargoRaw): Any? {
        // Passes only the accepted count and the captured task id to zipPvzQuantity.
        return TaskRepositoryImpl.zipPvzQuantity(repository, taskId, p1.count)
    }
}
