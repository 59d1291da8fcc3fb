/*
 * Reports a task cancellation to the server and then closes the task locally. The device location
 * is requested first and sent with the reason, and only after that call completes are the stored
 * task's state, comment and flag updated, one after another; an error earlier in the chain skips
 * the local updates.
 */
package app.reject.tasks

import app.db.tasks.TaskStore
import ru.renlero.flex.cysavex.domain.repository.CancellationReasonsRepository
import ru.renlero.flex.common.data.model.request.LatLng
import ru.renlero.flex.common.domain.model.flex.TaskState
import ru.renlero.flex.cysavex.data.CancellationReasonsApi
import ru.renlero.flex.cysavex.data.model.request.TaskCancelRequest
import ru.renlero.flex.tracking.location.data.LocationRequester

class CancelProblemRepositoryImpl (
        private val api: CancellationReasonsApi,
        private val locationRetriever: LocationRequester,
        private val flexDao: TaskStore
) : CancellationReasonsRepository {

    override fun sendCancellationReason(taskId: Long, reason: String): io.reactivex.Completable {
        return locationRetriever.requestLocationDefault().flatMapCompletable() {
                    // When the location result holds no value, point is null and the reason is
                    // still sent, just without coordinates.
                    val point = it.getOrNull()?.let { location -> LatLng(location.latitude, location.longitude) }
                    val request = TaskCancelRequest(reason, point)
                    api.sendTaskProblemEvent(taskId, request)
                }
                .andThen(flexDao.updateState(taskId, TaskState.DONE))
                .andThen(flexDao.updateComment(taskId, ""))
                .andThen(flexDao.setTaskFlag(taskId, false))
    }
}
