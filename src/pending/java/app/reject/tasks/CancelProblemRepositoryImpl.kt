package app.reject.tasks

import app.db.tasks.TaskStore
import cysavex.CysaVexRepository
import ru.renlero.flex.common.data.model.request.LatLng
import ru.renlero.flex.common.domain.model.flex.TaskState
import ru.renlero.flex.cysavex.data.CancellationReasonsApi
import ru.renlero.flex.cysavex.data.model.request.TaskCancelRequest
import ru.renlero.flex.tracking.location.data.LocationRequester

class CancelProblemRepositoryImpl (
        private val api: CancellationReasonsApi,
        private val locationRetriever: LocationRequester,
        private val flexDao: TaskStore
) : CysaVexRepository {

    /**
     * Reports the cancellation with its reason and, when available, the position, chained with
     * store updates: state DONE, empty comment, flag false.
     */
    override fun cancelProblem(taskId: Long, reasonId: String): io.reactivex.Completable {
        return locationRetriever.requestLocationDefault().flatMapCompletable() {
                    // A failed location request gives a null point; the cancel request is still
                    // sent, without coordinates.
                    val point = it.getOrNull()?.let { location -> LatLng(location.latitude, location.longitude) }
                    val request = TaskCancelRequest(reasonId, point)
                    api.sendTaskProblemEvent(taskId, request)
                }
                .andThen(flexDao.updateState(taskId, TaskState.DONE))
                .andThen(flexDao.updateComment(taskId, ""))
                .andThen(flexDao.setTaskFlag(taskId, false))
    }
}
