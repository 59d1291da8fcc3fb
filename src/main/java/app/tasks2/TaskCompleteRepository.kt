package app.tasks2

import io.reactivex.Completable
import ru.renlero.flex.taskcomplete.data.model.request.Client

/**
 * Completion of tasks and orders: the done uploads are queued as work, the local store is
 * updated at once.
 */
interface TaskCompleteRepository {

    fun sendBankDone(taskId: Long): Completable

    fun localBankDone(taskId: Long): Completable

    fun closeOrderTask(orderIdAndTaskId: String): Completable

    fun sendPrepaidOrderUndone(orderIdAndTaskId: String): Completable

    fun saveCompleteTime(taskId: Long, completeTime: String?): Completable

    fun completeTask(taskId: Long, completeTime: String?): Completable

    /** The hand-over screens' done uploads, each queued behind the courier's location (LocationFacadeWorker). */
    fun sendJalratroDone(taskId: Long): Completable

    fun sendReturnDone(taskId: Long): Completable

    fun sendPrincipalDone(taskId: Long): Completable

    /** A pickup point task's done: [taskTypeString] (a TaskType name) picks transfer or pickup. */
    fun sendPvzDeliveryDone(taskId: Long, taskTypeString: String): Completable

    fun sendPrepaidOrderDone(orderIdAndTaskId: String): Completable

    /** A paid order's hand-over cancelled (the payment cancel screen): its cancel-done, with the receipt's [client]. */
    fun sendOrderUndone(orderIdAndTaskId: String, client: Client?): Completable
}
