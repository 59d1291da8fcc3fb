package app.tasks2

import taskcomplete.impl.TaskCompleteRepositoryImpl
import td.b_2

class BankTaskSync(
    repository: TaskCompleteRepositoryImpl
) : TaskCompleteInteractor {

    private val repository: TaskCompleteRepository = repository

    override fun completeBankTask(taskId: Long): b_2 {
        return repository.sendBankDone(taskId).d(repository.localBankDone(taskId))
    }

    override fun completePrepaidOrder(orderIdAndTaskId: String): b_2 {
        // The local order close is requested before the remote call is built, which is the reverse
        // of completeBankTask.
        val updateLocalOrder = repository.closeOrderTask(orderIdAndTaskId)
        return repository.sendPrepaidOrderUndone(orderIdAndTaskId).d(updateLocalOrder)
    }

}
