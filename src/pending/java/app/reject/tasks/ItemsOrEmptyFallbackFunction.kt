package app.reject.tasks

import io.reactivex.Single
import ru.renlero.flex.common.domain.model.reason.RejectReason

class ItemsOrEmptyFallbackFunction(
    private val repository: TaskTroubleRepository,
    private val orderId: String
) : Function1<MutableList<RejectReason>, Single<MutableList<RejectReason>>> {
    override fun invoke(list: MutableList<RejectReason>): Single<MutableList<RejectReason>> =
        if (list.isEmpty()) {
            // deleteDeliveryOrder(orderId) is evaluated as an argument, so it runs as soon as the
            // list is empty, before e is invoked.
            repository.loadReasonsToCache().andThen(repository.tasksDao.deleteDeliveryOrder(orderId))
        } else Single.just(list)
}
