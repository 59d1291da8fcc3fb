/*
 * Ignores the incoming Throwable and rebuilds the accepted-cargo request for the captured task. It
 * fetches accepted cargo from tasksApi, runs AcceptedCargoCounter on success, then looks up the
 * quantity through AcceptedCountLookup.
 */
package app.task.data

import ru.renlero.flex.tasks.data.TasksApi

class AcceptedCargoFlowableFactory(private val repository: TaskRepositoryImpl, private val taskId: Long) :
    (Throwable) -> Any {

    override fun invoke(p1: Throwable): Any {
        val tasksApi: TasksApi = repository.tasksApi
        val acceptedCargo = tasksApi.getAcceptedCargo(taskId)
        val counter = AcceptedCargoCounter(repository, taskId)
        val countedCargo = acceptedCargo.doOnSuccess() { counter.invoke(it) }
        val lookup = AcceptedCountLookup(repository, taskId)
        val acceptedCount = countedCargo.flatMap() { lookup.invoke(it) }
        // The returned publisher comes from zipPvzQuantity with a null count; the looked-up
        // quantity value is not used.
        return acceptedCount.flatMapPublisher() { TaskRepositoryImpl.zipPvzQuantity(repository, taskId, null) }
    }
}
