/*
 * Completes delivery tasks by recording outcomes in TaskStorage and by queuing server-side done or
 * undone requests as background work. Each send method stamps a request with the ClockService time
 * and serializes it with Gson. It then wraps the target worker class name and that worker's input
 * in a LocationFacadeWorkerInput, so the work actually started is LocationFacadeWorker. All work
 * for one task shares the unique name from getUniqueNameForChain. Some send methods then mark the
 * task ended locally through TaskRunnable or closeOrderTask, chained with andThen so the local
 * change follows a successful enqueue.
 */
package taskcomplete.impl

import app.clientreturn.mapping.ClientReturnItemMapper
import com.google.gson.Gson
import app.mapping2.CompleteTime
import app.di9.DeliveryOrderMapper
import app.di9.PaymentMapper
import app.rx2.formatRfc3339Millis
import app.rx2.toJson
import io.reactivex.Completable
import app.jalratro.mapping.JalratroPostingMapper
import app.data.mapper.PictureMapperHolder
import orderid.parseIdPair
import app.tracking.di.PvzTaskEntityMapper
import requestmapping.OrderDoneRequestMapper
import requestmapping.OrderUndoneRequestMapper
import requestmapping.ReturnDoneRequestMapper
import requestmapping.UpdateOrderMapper
import ru.renlero.flex.base.data.model.StartWorkModel
import ru.renlero.flex.base.data.worker.WorkerHelper
import ru.renlero.flex.taskcomplete.data.TaskCompleteApi
import ru.renlero.flex.taskcomplete.data.model.SendCodeResponseRaw
import ru.renlero.flex.taskcomplete.data.model.VerifyCodeResponseRaw
import ru.renlero.flex.taskcomplete.data.model.request.OrderUndoneRequest
import ru.renlero.flex.taskcomplete.data.model.request.Client
import ru.renlero.flex.taskcomplete.data.model.request.bank.BankDoneRequest
import ru.renlero.flex.taskcomplete.data.worker.BankDoneWorker
import ru.renlero.flex.taskcomplete.data.worker.JalratroDoneWorker
import ru.renlero.flex.taskcomplete.data.worker.PrepaidOrderDoneWorker
import ru.renlero.flex.taskcomplete.data.worker.PrincipalDoneWorker
import ru.renlero.flex.taskcomplete.data.worker.PvzDeliveryDoneWorker
import ru.renlero.flex.taskcomplete.data.worker.ReturnDoneWorker
import ru.renlero.flex.taskcomplete.data.model.request.returndone.ReturnDoneRequest
import ru.renlero.flex.taskcomplete.data.model.request.OrderDoneRequest
import ru.renlero.flex.taskcomplete.data.model.request.Posting
import ru.renlero.flex.taskcomplete.data.model.request.postamatdone.JalratroDoneRequest
import ru.renlero.flex.taskcomplete.data.model.request.principaldone.PrincipalDoneRequest
import ru.renlero.flex.taskcomplete.data.model.request.pvzdone.PvzDoneRequest
import ru.renlero.flex.taskcomplete.data.worker.PrepaidOrderUndoneWorker
import ru.renlero.flex.tracking.location.data.LocationRequester
import ru.renlero.flex.tracking.location.data.model.LocationFacadeWorkerInput
import ru.renlero.flex.tracking.location.data.worker.LocationFacadeWorker
import app.di.core.Analytics
import app.di.core.AppState
import app.di.core.SellerRejectReasonMapper
import app.settings.FeatureFlags
import app.db.tasks.TaskStorage
import app.tasks2.TaskCompleteRepository
import time.ClockService

class TaskCompleteRepositoryImpl(
    val gson: Gson,
    val workerHelper: WorkerHelper,
    val featureFlagChecker: FeatureFlags,
    val tasksDao: TaskStorage,
    val mapperToCompleteTime: CompleteTime.CompleteTimeMapper,
    clientReturnItemMapper: ClientReturnItemMapper,
    deliveryOrderMapper: DeliveryOrderMapper,
    paymentMapper: PaymentMapper,
    jalratroPostingMapper: JalratroPostingMapper,
    jalratroClientReturnItemMapper: PictureMapperHolder,
    pvzTaskMapper: PvzTaskEntityMapper,
    sellerPickupTaskMapper: AppState,
    sellerRejectPhotoMapper: Analytics,
    sellerRejectReasonMapper: SellerRejectReasonMapper,
    val taskCompleteApi: TaskCompleteApi,
    updateOrderMapper: UpdateOrderMapper,
    orderDoneRequestMapper: OrderDoneRequestMapper,
    orderUndoneRequestMapper: OrderUndoneRequestMapper,
    returnDoneRequestMapper: ReturnDoneRequestMapper,
    mapperToSendCodeResponse: SendCodeResponseRaw.MapperToCodeInfoResponse,
    mapperToVerifyCodeResponse: VerifyCodeResponseRaw.MapperToCodeStatusResponse,
    val locationRetriever: LocationRequester,
    val trueTime: ClockService
) : TaskCompleteRepository {

    /**
     * The order part of the combined id is ignored; parsing and the DAO write both run on
     * subscription, so anything they throw reaches the subscriber as onError.
     */
    override fun closeOrderTask(orderIdAndTaskId: String): Completable = Completable.fromRunnable {
        val (_, taskId) = parseIdPair(orderIdAndTaskId)
        tasksDao.markTaskEnded(taskId.toLong())
    }

    /**
     * Gives BankDoneWorker the same input shape as enqueueDone (task id plus JSON request under
     * the facade key) but does not mark the task ended; localBankDone does that separately.
     */
    override fun sendBankDone(taskId: Long): Completable {
        val currentTime = trueTime.currentDate().time.formatRfc3339Millis()
        val bankDoneRequest = BankDoneRequest(currentTime)

        val taskIdStr = taskId.toString()
        val workInput = LocationFacadeWorkerInput(
            workId = taskIdStr,
            targetWorkerClassName = BankDoneWorker::class.java.name,
            targetWorkerInput = mapOf(
                "KEY_TASK_ID" to taskId.toString(),
                "KEY_BANK_DONE_REQUEST" to bankDoneRequest.toJson(gson)
            )
        )

        // The unique name depends only on the task id, so bank work shares its chain with every
        // other request queued for the same task.
        val startWorkModel = StartWorkModel(
            LocationFacadeWorkerInput.getUniqueNameForChain(taskIdStr),
            LocationFacadeWorker::class.java,
            mapOf(
                "KEY_LOCATION_FACADE_INPUT" to workInput.toJson(gson)
            ),
            false
        )

        // The request and its timestamp are built eagerly; only the runUniqueWork call sits inside
        // the fromRunnable block.
        return Completable.fromRunnable {
            workerHelper.runUniqueWork(startWorkModel, tag = "DEFAULT_WORKER_TAG")
        }
    }

    /**
     * The mapper runs when this method is called, not on subscription; a null completeTime goes
     * into CompleteTime unchanged, and the mapped result is stored as the task comment.
     */
    override fun saveCompleteTime(taskId: Long, completeTime: String?): Completable {
        val comment = mapperToCompleteTime.apply(CompleteTime(completeTime))
        return tasksDao.updateTaskComment(taskId, comment)
    }

    /**
     * Queues nothing; on subscription it only marks the task ended in local storage.
     */
    override fun localBankDone(taskId: Long): Completable {
        return Completable.fromRunnable(TaskRunnable(this, taskId))
    }

    /**
     * saveCompleteTime does its mapping while this chain is built, but its update Completable is
     * subscribed only after markTaskEnded finishes without error.
     */
    override fun completeTask(taskId: Long, completeTime: String?): Completable {
        return Completable.fromRunnable(TaskRunnable(this, taskId)).andThen(saveCompleteTime(taskId, completeTime))
    }

    /**
     * Undoes a prepaid order with no client and no transaction, building the facade input inline
     * instead of through enqueueDone.
     */
    override fun sendPrepaidOrderUndone(orderIdAndTaskId: String): Completable {
        val (orderId, taskId) = parseIdPair(orderIdAndTaskId)
        val taskIdStr = taskId.toString()
        val currentTime = trueTime.currentDate().time.formatRfc3339Millis()
        val prepaidUndoneRequest = OrderUndoneRequest(
            client = null,
            transaction = null,
            timestamp = currentTime
        )

        val startWorkModel = StartWorkModel(
            LocationFacadeWorkerInput.getUniqueNameForChain(taskIdStr),
            LocationFacadeWorker::class.java,
            mapOf(
                "KEY_LOCATION_FACADE_INPUT" to LocationFacadeWorkerInput(
                    workId = taskIdStr,
                    targetWorkerClassName = PrepaidOrderUndoneWorker::class.java.name,
                    targetWorkerInput = mapOf(
                        "KEY_ORDER_ID" to orderId.toString(),
                        "KEY_TASK_ID" to taskId.toString(),
                        "KEY_PREPAID_ORDER_UNDONE_REQUEST" to prepaidUndoneRequest.toJson(gson)
                    )
                ).toJson(gson)
            ),
            false
        )

        // Nothing is queued until the Completable is subscribed, and each new subscription submits
        // the work again.
        return Completable.fromCallable(StartUniqueWorkCallable(this, startWorkModel))
    }

    /**
     * now() is evaluated at call time, so the timestamp records when the Completable was built,
     * not when it was subscribed.
     */
    override fun sendJalratroDone(taskId: Long): Completable =
        enqueueDone(taskId, JalratroDoneWorker::class.java, JalratroDoneWorker.KEY_JALRATRO_DONE_REQUEST to JalratroDoneRequest(now()))

    /** A client return taken from the client as it is (no item rejected). */
    override fun sendReturnDone(taskId: Long): Completable =
        enqueueDone(taskId, ReturnDoneWorker::class.java, ReturnDoneWorker.KEY_RETURN_DONE_REQUEST to ReturnDoneRequest(now(), emptyList()))

    /**
     * If submitting the work throws, andThen skips the local step, so the task stays open.
     */
    override fun sendPrincipalDone(taskId: Long): Completable =
        enqueueDone(taskId, PrincipalDoneWorker::class.java, PrincipalDoneWorker.KEY_PRINCIPAL_DONE_REQUEST to PrincipalDoneRequest(now()))
            .andThen(Completable.fromRunnable(TaskRunnable(this, taskId)))

    /**
     * The task type string travels as an extra worker input beside the JSON request, and scanned
     * is fixed to false.
     */
    override fun sendPvzDeliveryDone(taskId: Long, taskTypeString: String): Completable =
        enqueueDone(taskId, PvzDeliveryDoneWorker::class.java, PvzDeliveryDoneWorker.KEY_PVZ_DELIVERY_DONE_REQUEST to PvzDoneRequest(now(), scanned = false),
            PvzDeliveryDoneWorker.KEY_TASK_TYPE to taskTypeString)
            .andThen(Completable.fromRunnable(TaskRunnable(this, taskId)))

    /**
     * firstOrError fails with NoSuchElementException if the query completes without emitting, and
     * then neither the enqueue nor closeOrderTask runs.
     */
    override fun sendPrepaidOrderDone(orderIdAndTaskId: String): Completable {
        val (orderId, taskId) = parseIdPair(orderIdAndTaskId)
        // each posting of the order is handed over as it is
        return tasksDao.queryDeliveryOrder(orderIdAndTaskId).firstOrError().flatMapCompletable { order ->
            val request = OrderDoneRequest(order.postings.map { Posting(it.id) }, null, null, null, now())
            // If parseIdPair yields order 7 and task 42, this queues work for task 42 with "7" as
            // the order-id input; closeOrderTask later parses the same combined string again.
            enqueueDone(taskId.toLong(), PrepaidOrderDoneWorker::class.java, PrepaidOrderDoneWorker.KEY_PREPAID_ORDER_DONE_REQUEST to request,
                PrepaidOrderDoneWorker.KEY_ORDER_ID to orderId.toString())
        }.andThen(closeOrderTask(orderIdAndTaskId))
    }

    /**
     * Unlike sendPrepaidOrderUndone, the caller's client goes into the request; the task is not
     * marked ended locally.
     */
    override fun sendOrderUndone(orderIdAndTaskId: String, client: Client?): Completable {
        val (orderId, taskId) = parseIdPair(orderIdAndTaskId)
        return enqueueDone(taskId.toLong(), PrepaidOrderUndoneWorker::class.java,
            PrepaidOrderUndoneWorker.KEY_PREPAID_ORDER_UNDONE_REQUEST to OrderUndoneRequest(client, null, now()),
            PrepaidOrderUndoneWorker.KEY_ORDER_ID to orderId.toString())
    }

    private fun now() = trueTime.currentDate().time.formatRfc3339Millis()

    /** Queues [worker] with the task id and the JSON request behind LocationFacadeWorker, in the task's chain. */
    private fun enqueueDone(taskId: Long, worker: Class<*>, request: Pair<String, Any>, vararg more: Pair<String, String>): Completable {
        // Example: task 42 with request key K gives input {KEY_TASK_ID: "42", K: json} plus the
        // extra pairs, workId "42" and the unique name getUniqueNameForChain("42").
        val taskIdStr = taskId.toString()
        // On duplicate keys the later value wins, so a request key or extra pair named KEY_TASK_ID
        // would replace the task id.
        val input = mapOf("KEY_TASK_ID" to taskIdStr, request.first to request.second.toJson(gson)) + more
        val workInput = LocationFacadeWorkerInput(workId = taskIdStr, targetWorkerClassName = worker.name, targetWorkerInput = input)
        val model = StartWorkModel(LocationFacadeWorkerInput.getUniqueNameForChain(taskIdStr), LocationFacadeWorker::class.java,
            mapOf("KEY_LOCATION_FACADE_INPUT" to workInput.toJson(gson)), false)
        // Submission happens on subscription inside StartUniqueWorkCallable, which supplies its
        // own tag.
        return Completable.fromCallable(StartUniqueWorkCallable(this, model))
    }
}
