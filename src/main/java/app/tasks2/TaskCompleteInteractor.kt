package app.tasks2

import io.reactivex.Completable

/**
 * What the task screens ask of completion: a bank task done, a prepaid order given back.
 */
interface TaskCompleteInteractor {

    fun completeBankTask(taskId: Long): Completable

    fun completePrepaidOrder(orderIdAndTaskId: String): Completable
}
