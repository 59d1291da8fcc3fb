package app.reject.tasks

import id.x_2
import ru.renlero.flex.common.domain.model.reason.RejectReason

class ItemsOrEmptyFallbackFunction(
    private val repository: TaskTroubleRepository,
    private val orderId: String
) : Function1<MutableList<RejectReason>, x_2<MutableList<RejectReason>>> {
    override fun invoke(list: MutableList<RejectReason>): x_2<MutableList<RejectReason>> =
        if (list.isEmpty()) {
            // deleteDeliveryOrder(orderId) is evaluated as an argument, so it runs as soon as the
            // list is empty, before e is invoked.
            repository.loadReasonsToCache().e(repository.tasksDao.deleteDeliveryOrder(orderId))
        } else x_2.f(list)
}
