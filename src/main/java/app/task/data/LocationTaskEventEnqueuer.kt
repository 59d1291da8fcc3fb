/*
 * Schedules a task transition event to go out through the location facade worker. run stamps the
 * transition with the current time from owner.trueTime, wraps a TaskEventRequest in a
 * LocationFacadeWorkerInput aimed at TaskEventWorker, and enqueues it as unique work. The owner's
 * trueTime, gson and workerHelper must be ready before run is called.
 */
package app.task.data

import app.rx2.toJson
import app.rx2.formatRfc3339Millis
import ru.renlero.flex.base.data.model.StartWorkModel
import ru.renlero.flex.common.data.model.request.taskevent.TaskEventRequest
import ru.renlero.flex.tasks.data.worker.TaskEventWorker
import ru.renlero.flex.tracking.location.data.model.LocationFacadeWorkerInput
import ru.renlero.flex.tracking.location.data.worker.LocationFacadeWorker

internal class LocationTaskEventEnqueuer(
    val transition: String,
    val owner: TaskRepositoryImpl,
    val taskId: Long
) : Runnable {
    public override fun run() {
        val transitionTime = owner.trueTime.currentDate().time.formatRfc3339Millis()
        val requestEntity = TaskEventRequest(
            transition = transition,
            timestamp = transitionTime
        )

        val taskTransitionInputData = LocationFacadeWorkerInput(
            taskId.toString(),
            TaskEventWorker::class.java.name,
            mapOf(
                "KEY_TASK_ID" to taskId.toString(),
                "KEY_TASK_EVENT_REQUEST" to requestEntity.toJson(owner.gson)
            )
        )
        // The work name is derived only from the task id, so events for the same task share one
        // work name.
        val workId = LocationFacadeWorkerInput.getUniqueNameForChain(taskId.toString())
        val inputData = mapOf("KEY_LOCATION_FACADE_INPUT" to taskTransitionInputData.toJson(owner.gson),)
        val model = StartWorkModel(
            workId,
            LocationFacadeWorker::class.java,
            inputData,
            false
        )
        owner.workerHelper.runUniqueWork(model, tag = "GLOBAL_WORKER_TAG")
    }
}
