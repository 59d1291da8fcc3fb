/*
 * Completes tasks in two steps: the repository's send call runs first, and the local update runs
 * only after the send completes. With andThen, if the send fails, the error is passed on and the
 * local step is never subscribed.
 */
package app.tasks2

import taskcomplete.impl.TaskCompleteRepositoryImpl
import io.reactivex.Completable

class BankTaskSync(
    repository: TaskCompleteRepositoryImpl
) : TaskCompleteInteractor {

    private val repository: TaskCompleteRepository = repository

    override fun completeBankTask(taskId: Long): Completable {
        return repository.sendBankDone(taskId).andThen(repository.localBankDone(taskId))
    }

    override fun completePrepaidOrder(orderIdAndTaskId: String): Completable {
        // The local Completable is obtained here, before the send, but andThen subscribes to it
        // only after the send completes.
        val updateLocalOrder = repository.closeOrderTask(orderIdAndTaskId)
        return repository.sendPrepaidOrderUndone(orderIdAndTaskId).andThen(updateLocalOrder)
    }

}
