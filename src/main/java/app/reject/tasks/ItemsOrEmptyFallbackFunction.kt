package app.reject.tasks

import io.reactivex.Single
import ru.renlero.flex.common.data.dbmodel.RejectReasonDb

class ItemsOrEmptyFallbackFunction(
    private val repository: TaskTroubleRepository,
    private val orderId: String
) : Function1<List<RejectReasonDb>, Single<List<RejectReasonDb>>> {
    override fun invoke(list: List<RejectReasonDb>): Single<List<RejectReasonDb>> =
        if (list.isEmpty()) {
            // getRejectReasons(orderId) is evaluated as an argument, so it runs as soon as the
            // list is empty, before e is invoked.
            repository.loadReasonSets().andThen(repository.tasksDao.getRejectReasons(orderId))
        } else Single.just(list)
}
