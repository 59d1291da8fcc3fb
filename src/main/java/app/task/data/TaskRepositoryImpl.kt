/*
 * Each load method follows one pipeline. It fetches the typed response, maps it to a TaskEntity,
 * reads the stored copy, merges the fetched task into it (or takes the fetched task when nothing
 * is stored), writes the result through a type-specific store step, and passes it all through
 * invokeIfHasNoUnfinishedWorks. Each observe method pairs a store-driven stream of the mapped task
 * with the matching load through fetchWithCache. The pvz and seller response mappers read a
 * taskType field that is set just before each apply call. The DeliveryApi overrides at the end
 * only delegate to the methods above them.
 */
package app.task.data

import app.clientreturn.mapping.ClientReturnTaskMapper
import app.data.mapper.JalratroClientReturnTaskMapper
import app.db.tasks.BankCardTaskHandler
import app.db.tasks.BankTaskMerger
import app.db.tasks.ClientReturnTaskMerger
import app.db.tasks.CompletedTaskConsumer
import app.db.tasks.DeliveryTaskHandler
import app.db.tasks.DeliveryTaskMerger
import app.db.tasks.DeliveryTaskSaver
import app.db.tasks.FetchedTaskConsumer
import app.db.tasks.JalratroTaskHandler
import app.db.tasks.JalratroTaskUpdater
import app.db.tasks.PrincipalTaskUpdater
import app.db.tasks.PvzTaskMerger
import app.db.tasks.SellerPickupTaskMerger
import app.db.tasks.StateTaskConsumer
import app.db.tasks.SyncedTaskConsumer
import app.db.tasks.TaskStorage
import app.delivery3.DeliveryApi
import app.di.core.ContextProvider
import app.di8.GiveoutMappers
import app.di9.DeliveryMappers
import app.di9.DeliveryOrderMapper
import app.di9.DeliveryPostingMapper
import app.di9.ItemsHolder
import app.jalratro.mapping.JalratroMappers
import app.jalratro.mapping.JalratroPostingMapper
import app.mapping2.QuantityMapper
import app.mapping2.QuantityDataMapper
import ru.renlero.flex.common.domain.model.PvzDetailQuantityData
import app.mapping2.TaskFeatureMapper
import app.mapping2.TaskStateMapper
import app.mapping2.TaskTypeMapper
import app.principal.PrincipalMapper
import app.settings.FeatureFlags
import app.settings.UserSettingsProvider
import app.task2.TaskDisplayState
import app.tracking.di.PvzPostingMapper
import app.tracking.di.PvzTareBoxMapper
import app.tracking.di.PvzTaskEntityMapper
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import ru.renlero.flex.base.data.worker.WorkerHelper
import ru.renlero.flex.common.data.dbmodel.TaskStateDb
import ru.renlero.flex.common.data.dbmodel.TaskTypeDb
import ru.renlero.flex.common.data.dbmodel.delivery.DeliveryToDoorImageDb
import ru.renlero.flex.common.data.dbmodel.pvz.PvzTaskDb
import ru.renlero.flex.common.data.entities.TaskEntity
import ru.renlero.flex.common.domain.model.delivery.DeliveryOrder
import ru.renlero.flex.common.domain.model.ResultState
import ru.renlero.flex.common.domain.model.bank.BankTask
import ru.renlero.flex.common.domain.model.clientreturn.ClientReturnTask
import ru.renlero.flex.common.domain.model.delivery.DeliveryTask
import ru.renlero.flex.common.domain.model.jalratro.JalratroTask
import ru.renlero.flex.common.domain.model.jalratro.clientreturn.JalratroClientReturnTask
import ru.renlero.flex.common.domain.model.principal.PrincipalTask
import ru.renlero.flex.common.domain.model.pvz.PvzTask
import ru.renlero.flex.common.data.dbmodel.delivery.DeliveryTaskDb
import ru.renlero.flex.common.domain.model.delivery.DeliveryPostingOrderName
import ru.renlero.flex.common.domain.model.delivery.PhotoUploadState
import ru.renlero.flex.common.domain.model.jalratro.JalratroPosting
import ru.renlero.flex.common.domain.model.pvz.PvzPosting
import ru.renlero.flex.common.domain.model.pvz.PvzTareBox
import ru.renlero.flex.common.domain.model.seller.SellerPickupTask
import ru.renlero.flex.tasks.data.TasksApi
import ru.renlero.flex.tasks.data.model.raw.bank.BankTaskResponse.MapperToBankTaskEntity
import ru.renlero.flex.tasks.data.model.raw.clientreturn.ClientReturnTaskResponse.MapperToClientReturnTaskEntity
import ru.renlero.flex.tasks.data.model.raw.delivery.DeliveryTaskResponse.MapperToDeliveryTaskEntity
import ru.renlero.flex.tasks.data.model.raw.jalratro.JalratroTaskResponse.MapperToJalratroPlacementTaskEntity
import ru.renlero.flex.tasks.data.model.raw.principal.PrincipalTaskResponse.MapperToPrincipalTaskEntity
import ru.renlero.flex.tasks.data.model.raw.pvz.PvzTaskResponse.MapperToPvzPlacementTaskEntity
import ru.renlero.flex.tasks.data.model.raw.seller.SellerPickupTaskResponse.MapperToSellerPickupTaskEntity
import ru.renlero.flex.tracking.location.data.model.LocationFacadeWorkerInput
import time.ClockService

/**
 * The courier's task data: each task's details are loaded from `v2/courier/tasks/{id}` by its type, merged with
 * what the task store already holds for it and saved there, unless uploads of the task still wait in WorkManager
 * (the store then keeps the courier's local changes). Screens read the stored tasks back as domain models.
 */
class TaskRepositoryImpl(
    val tasksApi: TasksApi,
    val tasksDao: TaskStorage,
    val deliveryOrderMapper: DeliveryOrderMapper,
    val deliveryPostingMapper: DeliveryPostingMapper,
    val jalratroPostingMapper: JalratroPostingMapper,
    val pvzPostingMapper: PvzPostingMapper,
    val pvzTareBoxMapper: PvzTareBoxMapper,
    val deliveryTaskMapper: DeliveryMappers,
    val deliveryToDoorUploadStateMapper: ItemsHolder,
    val clientReturnTaskMapper: ClientReturnTaskMapper,
    val principalMapper: PrincipalMapper,
    val jalratroTaskMapper: JalratroMappers,
    val jalratroClientReturnTaskMapper: JalratroClientReturnTaskMapper,
    val pvzTaskMapper: PvzTaskEntityMapper,
    val sellerTaskMapper: ContextProvider,
    val deliveryTaskResponseMapper: MapperToDeliveryTaskEntity,
    val clientReturnTaskResponseMapper: MapperToClientReturnTaskEntity,
    val principalTaskResponseMapper: MapperToPrincipalTaskEntity,
    val jalratroTaskResponseMapper: MapperToJalratroPlacementTaskEntity,
    val pvzTaskResponseMapper: MapperToPvzPlacementTaskEntity,
    val sellerPickupTaskResponseMapper: MapperToSellerPickupTaskEntity,
    val taskTypeMapper: TaskTypeMapper,
    val taskStateMapper: TaskStateMapper,
    val editTaskStateMapper: TaskFeatureMapper,
    val workerHelper: WorkerHelper,
    val trueTime: ClockService,
    val gson: Gson,
    val quantityMapper: QuantityDataMapper,
    val quantityDetailPvzMapper: QuantityMapper,
    val userPreferencesRepository: UserSettingsProvider,
    val featureFlagChecker: FeatureFlags,
    val bankTaskResponseMapper: MapperToBankTaskEntity,
    val bankTaskMapper: GiveoutMappers
) : CachedFetchSource(), DeliveryApi {

    /** The merge step of the task store, shared by the mergers that read the stored task. */
    private val mergeContext get() = tasksDao.dao

    // Merges the fetched delivery task into the stored items that queryTaskItems finds, and writes
    // the result with DeliveryTaskHandler. It is the only loader that passes true as the last
    // argument of the upload gate.
    fun loadDeliveryTask(taskId: Long): Maybe<TaskEntity> =
        tasksApi.getDeliveryTask(taskId).map(deliveryTaskResponseMapper::apply).flatMapMaybe { task ->
            val merged = tasksDao.queryTaskItems(task.id).map(DeliveryTaskMerger(mergeContext, task, false))
            invokeIfHasNoUnfinishedWorks(taskId, save(merged, task, DeliveryTaskHandler(tasksDao)), true)
        }

    // Same pipeline for client returns: the stored copy comes from findTaskById, and
    // CompletedTaskConsumer writes the merged entity.
    override fun loadReturnTask(taskId: Long): Maybe<TaskEntity> =
        tasksApi.getReturnTask(taskId).map(clientReturnTaskResponseMapper::apply).flatMapMaybe { task ->
            val merged = tasksDao.findTaskById(task.id).map(ClientReturnTaskMerger(mergeContext, task, false))
            invokeIfHasNoUnfinishedWorks(taskId, save(merged, task, CompletedTaskConsumer(tasksDao)), false)
        }

    /** Pickup-point deliveries and returns, and the seller pickup returns that go through a pickup point. */
    override fun loadPvzTask(taskId: Long): Maybe<TaskEntity> =
        tasksApi.getPvzTask(taskId).map { response ->
            pvzTaskResponseMapper.taskType = response.getTaskType()
            // The mapper keeps the type as a field, so it is set from this response right before
            // apply, and the next pvz load overwrites it.
            pvzTaskResponseMapper.apply(response)
        }.flatMapMaybe { task ->
            // In the new pickup-point flow only seller pickup returns start selected
            val isSelected = !(featureFlagChecker.isNewPvzFlowAvailable() && task.type != TaskTypeDb.SELLER_PICKUP_RETURN)
            // Postings and tare boxes all get the same starting selection. With the new pvz flow
            // flag on, only SELLER_PICKUP_RETURN tasks start selected; with the flag off, every
            // task does. For example, a pvz delivery under the new flow has every posting and box
            // unselected before the merge.
            task.pvzPostings.forEach { it.localIsSelected = isSelected }
            task.pvzTareBox.forEach { it.localIsSelected = isSelected }
            // The stored pvz task is cast to Maybe<PvzTaskDb>. When that Maybe completes empty,
            // save falls back to the fetched task with the selection just set.
            val merged = (tasksDao.observePvzTask(task.id) as Maybe<PvzTaskDb>).map(PvzTaskMerger(mergeContext, task, false))
            invokeIfHasNoUnfinishedWorks(taskId, save(merged, task, StateTaskConsumer(tasksDao)), false)
        }

    /** Parcel locker deliveries and uncalled returns; a parcel locker client return goes to [loadJalratroClientReturnTask]. */
    override fun loadJalratroTask(taskId: Long): Maybe<TaskEntity> =
        tasksApi.getJalratroTask(taskId).map(JalratroTaskPopulateLambda(this)).flatMapMaybe { task ->
            if (task.type == TaskTypeDb.JALRATRO_CLIENT_RETURN) {
                // Parcel locker client returns skip the merge. Maybe.empty() makes save store the
                // fetched task unchanged through JalratroTaskHandler.
                invokeIfHasNoUnfinishedWorks(taskId, save(Maybe.empty(), task, JalratroTaskHandler(tasksDao)), false)
            } else {
                // Every other parcel locker type is merged into the stored task by
                // JalratroTaskUpdater and written by FetchedTaskConsumer.
                val merged = tasksDao.getJalratroTaskById(task.id).map(JalratroTaskUpdater(mergeContext, task, false))
                invokeIfHasNoUnfinishedWorks(taskId, save(merged, task, FetchedTaskConsumer(tasksDao)), false)
            }
        }

    // Uses the same endpoint and branching as loadJalratroTask, whose client return branch handles
    // this type.
    override fun loadJalratroClientReturnTask(taskId: Long): Maybe<TaskEntity> = loadJalratroTask(taskId)

    // Unlike the delivery, return and pvz mergers, PrincipalTaskUpdater gets no merge context. Its
    // only inputs are the fetched task and the stored row.
    override fun loadPrincipalTask(taskId: Long): Maybe<TaskEntity> =
        tasksApi.getPrincipalTask(taskId).map(principalTaskResponseMapper::apply).flatMapMaybe { task ->
            val merged = tasksDao.getPrincipalTaskById(task.id).map(PrincipalTaskUpdater(task, false))
            invokeIfHasNoUnfinishedWorks(taskId, save(merged, task, SyncedTaskConsumer(tasksDao)), false)
        }

    // Drops the loaded entity. It completes whether the task was saved or skipped by the upload
    // gate, and fails only when the fetch, merge or save fails.
    fun loadPrincipal(taskId: Long): Completable = loadPrincipalTask(taskId).ignoreElement()

    /** Seller pickups, to the seller's warehouse or to a pickup point; an ended pickup keeps its stored cargo. */
    override fun loadSellerTask(taskId: Long): Maybe<TaskEntity> =
        tasksApi.getSellerTask(taskId).map { response ->
            sellerPickupTaskResponseMapper.taskType = response.taskType
            // As with the pvz mapper, taskType is copied from this response onto the shared mapper
            // before apply reads it.
            sellerPickupTaskResponseMapper.apply(response)
        }.flatMapMaybe { task ->
            val merged = tasksDao.queryClientReturnItems(task.id).map(SellerPickupTaskMerger(task, false))
            // The saver's flag is computed from the merged entity's state, so it is false only
            // when that state is ENDED.
            invokeIfHasNoUnfinishedWorks(taskId, save(merged, task) { DeliveryTaskSaver(tasksDao, it.state != TaskStateDb.ENDED)(it) }, false)
        }

    override fun loadBankTask(taskId: Long): Maybe<TaskEntity> =
        tasksApi.getBankTask(taskId).map(bankTaskResponseMapper::apply).flatMapMaybe { task ->
            val merged = tasksDao.queryTaskPostings(task.id).map(BankTaskMerger(task, false))
            // Besides the merged entity that save hands it, BankCardTaskHandler also holds the
            // fetched task from construction.
            invokeIfHasNoUnfinishedWorks(taskId, save(merged, task, BankCardTaskHandler(tasksDao, task)), false)
        }

    // Uses the stored and merged task when there is one, or the fetched task otherwise. It calls
    // store once with the chosen entity before emitting it, so an exception thrown by store turns
    // the Single into an error.
    private fun save(merged: Maybe<TaskEntity>, task: TaskEntity, store: (TaskEntity) -> Unit): Single<TaskEntity> =
        merged.defaultIfEmpty(task).toSingle().doOnSuccess { store(it) }

    /**
     * Runs [work] (which saves a loaded task) unless the task's upload chain still has work enqueued, running or
     * blocked: then the loaded task is dropped, as the stored one holds changes the server hasn't had yet.
     */
    fun <T : Any> invokeIfHasNoUnfinishedWorks(taskId: Long, work: Single<T>, isDeliveryTask: Boolean): Maybe<T> =
        Maybe.defer {
            // Deferred, so the WorkManager check runs on subscription, after the fetch that leads
            // here. The fetch is therefore never skipped, only the merge and save. The chain name
            // comes from the task id's decimal string, the same name that loadPhotoUploadState
            // watches.
            val chain = LocationFacadeWorkerInput.getUniqueNameForChain(taskId.toString())
            // Compared with == true, so a null answer counts as no pending work. When work is
            // pending, work is never subscribed and the Maybe completes empty.
            if (workerHelper.hasUnfinishedWorksForUniqueWorkNames(chain) == true) Maybe.empty() else work.toMaybe()
        }

    /** Keeps the tasks whose full details have been loaded. */
    fun <T> checkFetched(tasks: List<T>): List<T> = tasks.filter {
        // Items that are neither kind are kept. For example, two entities with
        // localFullInfoFetched true and false leave only the first.
        when (it) {
            is TaskEntity -> it.localFullInfoFetched
            is ru.renlero.flex.common.domain.model.base.BaseDbTask -> it.localFullInfoFetched
            else -> true
        }
    }

    /**
     * Sends the courier's action on a task (start, arrive, reset) after putting the task in its new state; the revert
     * ("back") leaves the state to its caller (RevertTaskStateCallable), which knows the step back.
     */
    fun sendTaskEvent(taskId: Long, transition: String): Completable = Completable.fromAction {
        // Any transition other than the three named ones, "reset" included, maps to NOT_STARTED.
        // For example, "start" writes ON_WAY, and "back" writes no state and runs no reminder
        // step.
        val state = when (transition) {
            "start" -> TaskDisplayState.ON_WAY
            "arrive" -> TaskDisplayState.ARRIVED
            "back" -> null
            else -> TaskDisplayState.NOT_STARTED
        }
        // The new state is written before the event is queued and the reminder step runs, all in
        // this one action.
        state?.let { tasksDao.updateTaskState(taskId, it) }
        // Gets the raw transition string, "back" included, and runs synchronously. If it throws,
        // the Completable fails and the reminder step is skipped, though the state has already
        // been written.
        LocationTaskEventEnqueuer(transition, this, taskId).run()
        // A task left on the way or arrived too long gets a reminder; any other state drops it (the reminder checks the
        // state it finds when it is due).
        state?.let { TaskNotifyEventRunnable(this, taskId, it).run() }
    }

    /**
     * A task as its screen shows it: the stored task (Loading) while its details load, then the stored task again
     * (Success) each time the store changes, or the error with the last stored task.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <D : Any, T> observeStored(stored: Maybe<D>, toDomain: (List<D>) -> List<Any?>, load: Maybe<*>): Flowable<ResultState<T>> {
        // Each emission of listenTaskIdList triggers a fresh read of this one task.
        // concatMapSingle runs the reads one at a time in order, and a missing row maps to an
        // empty list instead of ending the stream.
        val database = tasksDao.listenTaskIdList().concatMapSingle { stored.map { toDomain(listOf(it)) }.toSingle(emptyList()) }
        // The load is widened to Maybe<Any?> for fetchWithCache. Its untyped result is cast back
        // to the caller's domain type, an unchecked cast that the Suppress annotation covers.
        return fetchWithCache(database, load.map<Any?> { it }) as Flowable<ResultState<T>>
    }

    // The delivery and pvz streams are turned into Observables for their interface; the other
    // observe methods stay Flowable.
    override fun observeTask(taskId: Long): Observable<ResultState<DeliveryTask>> =
        observeStored<DeliveryTaskDb, DeliveryTask>(tasksDao.queryTaskItems(taskId), DeliveryTaskListFunction(deliveryTaskMapper), loadDeliveryTask(taskId))
            .toObservable()

    override fun observeReturnTask(taskId: Long): Flowable<ResultState<ClientReturnTask>> =
        observeStored(tasksDao.findTaskById(taskId), ClientReturnTaskListMapRef(clientReturnTaskMapper), loadReturnTask(taskId))

    // Reads the stored pvz task with the same cast to Maybe<PvzTaskDb> as loadPvzTask.
    override fun observePvzTask(taskId: Long): Observable<ResultState<PvzTask>> =
        observeStored<PvzTaskDb, PvzTask>(tasksDao.observePvzTask(taskId) as Maybe<PvzTaskDb>, PvzTaskListMapper(pvzTaskMapper), loadPvzTask(taskId))
            .toObservable()

    // Parcel locker tasks are read from the store by id and loaded through loadJalratroTask, so a
    // client return fetched here is saved unmerged.
    override fun getJalratroObservable(taskId: Long): Flowable<ResultState<JalratroTask>> =
        observeStored(tasksDao.getJalratroTaskById(taskId), JalratroTaskListMapper(jalratroTaskMapper), loadJalratroTask(taskId))

    override fun observePrincipal(taskId: Long): Flowable<ResultState<PrincipalTask>> =
        observeStored(tasksDao.getPrincipalTaskById(taskId), PrincipalTaskListMapper(principalMapper), loadPrincipalTask(taskId))

    override fun observeBankTask(taskId: Long): Flowable<ResultState<BankTask>> =
        observeStored(tasksDao.queryTaskPostings(taskId), BankTaskListMapping(bankTaskMapper), loadBankTask(taskId))

    // The stored row is read as a parcel locker client return, while the load is the shared parcel
    // locker load through loadJalratroClientReturnTask.
    override fun observeTaskById(taskId: Long): Flowable<ResultState<JalratroClientReturnTask>> =
        observeStored(tasksDao.getJalratroClientReturnTaskById(taskId), CourierReturnTaskListMapper(jalratroClientReturnTaskMapper), loadJalratroClientReturnTask(taskId))

    // queryClientReturnItems supplies the stored seller pickup, the same source that
    // loadSellerTask merges into.
    override fun observeSellerTask(taskId: Long): Flowable<ResultState<SellerPickupTask>> =
        observeStored(tasksDao.queryClientReturnItems(taskId), SellerPickupTaskListMapRef(sellerTaskMapper), loadSellerTask(taskId))

    // Runs the single stored row through the list mapper and takes the first item. With no stored
    // row, toSingle fails with NoSuchElementException.
    override fun getClientReturnTask(taskId: Long): Single<ClientReturnTask> =
        tasksDao.findTaskById(taskId).map { ClientReturnTaskListMapRef(clientReturnTaskMapper)(listOf(it)).first() as ClientReturnTask }.toSingle()

    // Also fails with NoSuchElementException when the store has no such row. Nothing is fetched
    // from the server.
    override fun getJalratroClientReturnTask(taskId: Long): Single<JalratroClientReturnTask> =
        tasksDao.getJalratroClientReturnTaskById(taskId).map(jalratroClientReturnTaskMapper::mapTask).toSingle()

    override fun observePostingsByTaskId(taskId: Long): Observable<List<DeliveryPostingOrderName>> = observePostingOrderNames(taskId)

    // Filters the task's posting names by tare box in memory on each emission, so an unknown tare
    // box id yields empty lists and no error.
    override fun observePostingsByTareBoxId(tareBoxId: Long, taskId: Long): Observable<List<DeliveryPostingOrderName>> =
        observePostingOrderNames(taskId).map { postings -> postings.filter { it.posting.tareBoxId == tareBoxId } }

    // Reads only the store and maps each emitted row with the same mapper that observeSellerTask
    // uses.
    override fun getSellerPickupTask(taskId: Long): Observable<SellerPickupTask> =
        tasksDao.querySellerPickupTask(taskId).map { sellerTaskMapper.map(it) }

    override fun observeOrder(orderIdAndTaskId: String): Observable<DeliveryOrder> =
        tasksDao.queryDeliveryOrder(orderIdAndTaskId).map(deliveryOrderMapper::map)

    fun getOrders(taskId: Long): Observable<List<DeliveryOrder>> =
        tasksDao.queryDeliveryOrders(taskId).map { deliveryOrderMapper.mapList(it) }

    // Maps each stored state emission to the display state, so a task written by sendTaskEvent
    // shows here as soon as the store emits.
    override fun observeTaskState(taskId: Long): Observable<TaskDisplayState> =
        tasksDao.queryTaskState(taskId).map(taskStateMapper::toTaskState)

    fun observeJalratroPostings(taskId: Long): Observable<List<JalratroPosting>> =
        tasksDao.queryJalratroPostings(taskId).map { it.map(jalratroPostingMapper::toDomain) }

    fun observePostingOrderNames(taskId: Long): Observable<List<DeliveryPostingOrderName>> =
        tasksDao.queryDeliveryPostingOrderNames(taskId).map { deliveryPostingMapper.mapOrderNames(it) }

    fun observeOrderPostingNames(taskId: Long, orderId: Long): Observable<List<DeliveryPostingOrderName>> =
        tasksDao.queryOrderPostingNames(taskId, orderId).map { deliveryPostingMapper.mapOrderNames(it) }

    // Keeps only the count from the server's accepted cargo response. A request failure reaches
    // the caller unchanged.
    fun acceptedCargoCount(taskId: Long): Single<Int> = tasksApi.getAcceptedCargo(taskId).map { it.count }

    /** The task's stored total and handed-over counts with the accepted cargo count (null when unknown). */
    fun zipPvzQuantity(taskId: Long, acceptedCount: Int?): Single<PvzDetailQuantityData> =
        Single.zip(tasksDao.getTaskDetailQuantity(taskId), tasksDao.getTransferredQuantity(taskId)) { all, transferred -> all to transferred }
            .map(PvzDetailQuantityMapper(this, acceptedCount))

    /** The accepted cargo count is asked of the server and kept; without it the counts come with none. */
    override fun getQuantityDetailData(taskId: Long): Single<PvzDetailQuantityData> =
        tasksApi.getAcceptedCargo(taskId)
            .doOnSuccess(AcceptedCargoCounter(this, taskId))
            .flatMap(AcceptedCountLookup(this, taskId))
            .onErrorResumeNext { _: Throwable -> zipPvzQuantity(taskId, null) }

    // DeliveryApi: the same operations under the interface's names.
    override fun updatePhotoStatus(id: Long, taskDisplayState: TaskDisplayState): Completable =
        Completable.fromAction { tasksDao.updateTaskState(id, taskDisplayState) }

    // Treats value as a transition for sendTaskEvent. "start", "arrive" and "back" act as they do
    // there, and any other value resets the task to NOT_STARTED.
    override fun updateRecipient(id: Long, value: String): Completable = sendTaskEvent(id, value)
    override fun updateTaskViewed(taskId: Long): Completable = tasksDao.updateTaskViewed(taskId)
    override fun getTaskDetailQuantity(taskId: Long): Single<ru.renlero.flex.common.domain.model.TaskDetailQuantityData> =
        tasksDao.getTaskDetailQuantity(taskId).map(DetailQuantityMapper(quantityMapper))
    override fun getTaskType(taskId: Long): Maybe<ru.renlero.flex.common.domain.model.TaskType> =
        tasksDao.getTaskTypeById(taskId).map(taskTypeMapper::toTaskType)
    // Recipient info comes from a full delivery task load, which also saves the task unless its
    // uploads are pending.
    override fun loadRecipientInfo(id: Long): Maybe<*> = loadDeliveryTask(id)
    override fun findDeliveryOrder(value: String): Observable<DeliveryOrder> = observeOrder(value)
    override fun loadDeliveryOrders(id: Long): Observable<List<DeliveryOrder>> = getOrders(id)
    override fun loadDisplayState(id: Long): Observable<TaskDisplayState> = observeTaskState(id)
    override fun loadJalratroPostings(id: Long): Observable<List<JalratroPosting>> = observeJalratroPostings(id)
    override fun loadPostingOrderNames(id: Long): Observable<List<DeliveryPostingOrderName>> = observePostingOrderNames(id)
    // The two bounds are passed on as taskId and orderId, in that order.
    override fun loadOrderNamesForRange(fromPostingId: Long, toPostingId: Long): Observable<List<DeliveryPostingOrderName>> =
        observeOrderPostingNames(fromPostingId, toPostingId)
    override fun loadBoxInfo(id: Long): Single<*> = acceptedCargoCount(id)
    // Takes only the first emission of the active task count, which arrives untyped and is
    // narrowed through Number. For example, a Long 3 becomes the Int 3.
    override fun loadDeliveryCount(): Single<Int> = tasksDao.countActiveTasks().firstOrError().map { (it as Number).toInt() }
    // Posts straight to the server; nothing is written to the store here.
    override fun sendTimeReassigned(postingId: Long): Completable = tasksApi.sendTimeReassigned(postingId)
    // Runs TimeReassignedRunnable synchronously on subscription, with the posting id as its
    // argument and, as a string, under KEY_TASK_ID.
    override fun resetTimeReassigned(postingId: Long): Completable =
        Completable.fromAction { TimeReassignedRunnable(this, postingId, mapOf("KEY_TASK_ID" to postingId.toString())).run() }
    // Pairs the stored door photo with the pending-work flag of the task's upload chain.
    // combineLatest emits only after both sources have emitted, then again on each change of
    // either.
    override fun loadPhotoUploadState(id: Long): Observable<PhotoUploadState> =
        Observable.combineLatest(tasksDao.queryDeliveryToDoorImage(id),
            workerHelper.observeHasUnfinishedWorksForUniqueWork(LocationFacadeWorkerInput.getUniqueNameForChain(id.toString())),
            PhotoUploadStateAdapter(PhotoUploadStateRef(deliveryToDoorUploadStateMapper)))
    // Maps each stored tare box and each stored posting one by one on every store emission.
    override fun loadTareBoxes(id: Long): Observable<List<PvzTareBox>> =
        tasksDao.queryPvzTareBoxes(id).map { it.map(pvzTareBoxMapper::toDomain) }
    override fun loadPvzPostings(id: Long): Observable<List<PvzPosting>> =
        tasksDao.queryPvzPostings(id).map { it.map(pvzPostingMapper::toDomain) }
    // Loads and saves the seller task, then maps the saved entity to the domain task. When the
    // upload gate skips the save, the Observable completes empty.
    override fun loadPickupTask(id: Long): Observable<SellerPickupTask> =
        loadSellerTask(id).map { SellerPickupTaskMapFunction(sellerTaskMapper)(it) as SellerPickupTask }.toObservable()
    // toSingle turns an empty load into NoSuchElementException, so each of these Single loaders
    // fails while the task's uploads are pending.
    override fun loadCourierInfo(id: Long): Single<*> = loadReturnTask(id).toSingle()
    override fun loadOrderItems(id: Long): Single<*> = loadPvzTask(id).toSingle()
    override fun loadDeliveryNotes(id: Long): Single<*> = loadJalratroTask(id).toSingle()
    override fun loadOrderHistory(id: Long): Single<*> = loadPrincipalTask(id).toSingle()
    override fun loadCourierStatus(id: Long): Single<*> = loadSellerTask(id).toSingle()
    override fun loadAddress(id: Long): Single<*> = loadBankTask(id).toSingle()
    override fun loadPickupPoints(id: Long): Single<*> = loadJalratroClientReturnTask(id).toSingle()
    override fun loadOrderInfo(id: Long): Single<*> = loadDeliveryTask(id).toSingle()
    // Like loadBoxInfo, this asks the server for the accepted cargo count and stores nothing.
    override fun loadPackageInfo(id: Long): Single<*> = acceptedCargoCount(id)
    // The Maybe loaders return the load unchanged, empty when the save is skipped.
    override fun completeDelivery(id: Long): Maybe<*> = loadDeliveryTask(id)
    override fun loadSealInfo(id: Long): Maybe<*> = loadReturnTask(id)
    override fun confirmDelivery(id: Long): Maybe<*> = loadPvzTask(id)
    override fun loadDeliveryWindow(id: Long): Maybe<*> = loadJalratroTask(id)
    override fun loadDeliveryStatus(id: Long): Maybe<*> = loadPrincipalTask(id)
    override fun loadWeightInfo(id: Long): Maybe<*> = loadSellerTask(id)
    override fun loadTariffInfo(id: Long): Maybe<*> = loadBankTask(id)
    override fun loadPaymentInfo(id: Long): Maybe<*> = loadJalratroClientReturnTask(id)
    // Store-backed Observables become Flowables that keep only the latest item under backpressure.
    override fun cancelDelivery(id: Long): Flowable<*> = observeTaskState(id).toFlowable(io.reactivex.BackpressureStrategy.LATEST)
    override fun loadContactInfo(id: Long): Flowable<*> = getOrders(id).toFlowable(io.reactivex.BackpressureStrategy.LATEST)
    // Emits no items; it completes once the start transition has been written and its event queued
    // through sendTaskEvent.
    override fun startDelivery(id: Long): Flowable<*> = sendTaskEvent(id, "start").toFlowable<Any>()
    override fun loadCourierRoute(id: Long): Flowable<*> = observePostingOrderNames(id).toFlowable(io.reactivex.BackpressureStrategy.LATEST)
    override fun loadLabel(id: Long): Flowable<*> = observeJalratroPostings(id).toFlowable(io.reactivex.BackpressureStrategy.LATEST)
    override fun loadRouteInfo(id: Long): Flowable<*> = loadTareBoxes(id).toFlowable(io.reactivex.BackpressureStrategy.LATEST)
    override fun loadDeliveryDetails(id: Long): Flowable<*> = loadPvzPostings(id).toFlowable(io.reactivex.BackpressureStrategy.LATEST)
    override fun loadSignature(id: Long): Flowable<*> = loadPhotoUploadState(id).toFlowable(io.reactivex.BackpressureStrategy.LATEST)
    override fun loadCustomerInfo(id: Long): Flowable<*> = loadPickupTask(id).toFlowable(io.reactivex.BackpressureStrategy.LATEST)

    /** Calls the photo upload state mapper with the stored image and whether its upload still runs. */
    class PhotoUploadStateRef(private val mapper: ItemsHolder) : (Any, Any) -> Any {
        // The work observable emits true once none of the task's work is pending, so an upload runs while it is false.
        override fun invoke(image: Any, noWorkPending: Any): Any = mapper.map(image as DeliveryToDoorImageDb, !(noWorkPending as Boolean))
    }

    companion object {
        @JvmStatic
        fun <T> filterFetched(repository: TaskRepositoryImpl, tasks: List<T>): List<T> = repository.checkFetched(tasks)
    }
}

/** The task repository under the name the jalratro, pvz and delivery task helpers give it. */
typealias JalratroTaskProcessor = TaskRepositoryImpl
