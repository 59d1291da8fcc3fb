/*
 * Runs as a background WorkManager job that refreshes a batch of tasks: the input data holds a
 * JSON map from task id to TaskTypeDb, and each entry is sent to the loader that matches its type.
 * Construction calls onInject, which builds the mapper, repository and interactor graph by hand
 * from the TasksComponent dependencies. onInject stores the result in tasksDetailInteractor and
 * also fills the Gson and preference fields inherited from the base workers. getWork then parses
 * the input with that injected Gson and passes the map to getTasksRequest, which runs all loads
 * and emits true once every one has finished. A failed load, or missing input, ends the work in
 * error instead.
 */
package ru.renlero.flex.tasks.data.worker

import android.content.Context

import androidx.work.WorkerParameters

import com.google.gson.reflect.TypeToken

import io.reactivex.Completable
import io.reactivex.Single

import java.util.Objects

import app.di8.CardPostingMapper as BankPostingMapper
import app.di8.GiveoutMappers as BankTaskMapper

import app.clientreturn.mapping.ClientReturnItemMapper
import app.clientreturn.mapping.ClientReturnTaskMapper

import app.di9.ArrivalTimeRequestStatusMapper as DeliveryCardMapper
import app.di9.ArrivalTimeRequestMapper as DeliveryOrderMapper
import app.di9.ItemsHolder as DeliveryTaskListMapper
import app.di9.DeliveryMappers as DeliveryTaskMapper

import app.injection.DependencyProvider

import ru.renlero.flex.tasks.injection.TasksComponent
import tasks.factory.TasksModule
import tasks.factory.TasksUseCaseFactory as TasksRepositoryFactory
import tasks.factory.TimeSlotListFactory

import app.delivery3.TaskStateInteractor
import app.delivery3.TimeSlotRepositoryImpl

import app.mapping2.AddressMapper
import app.mapping2.BusinessHoursMapper
import app.mapping2.BusinessHoursTypeMapper
import app.mapping2.ItemStateMapper
import app.mapping2.RecipientMapper as MemoMapper
import app.mapping2.PictureMapper
import app.mapping2.RejectReasonMapper as QuantityMapper
import app.mapping2.DimensionsMapper as StringResourceMapper
import app.mapping2.QuantityMapper as TabInfoMapper
import app.mapping2.CompleteTime as TaskActionRaw
import app.mapping2.TaskFeatureMapper
import app.mapping2.MemoMapper as TaskStateMapper
import app.mapping2.QuantityDataMapper
import app.mapping2.TaskStateMapper as TaskTypeMapper
import app.mapping2.TaskTypeMapper as TimeRangeMapper
import app.mapping2.TimeRangeMapper as TimeSlotMapper

import app.jalratro.mapping.JalratroPostingMapper
import app.jalratro.mapping.JalratroPostingStateMapper
import app.jalratro.mapping.JalratroMappers as JalratroTaskMapper

import app.data.mapper.PictureMapperHolder as JalratroReturnItemMapper
import app.data.mapper.JalratroClientReturnTaskMapper as JalratroReturnTaskMapper

import app.principal.PrincipalMapper as PrincipalTaskMapper

import app.tracking.di.PvzPostingMapper
import app.tracking.di.PvzPostingStateMapper
import app.tracking.di.PvzTareBoxMapper
import app.tracking.di.PvzTareBoxStateMapper
import app.tracking.di.PvzTaskEntityMapper as PvzTaskMapper

import app.task.data.TaskNotificationRepository

import app.di.core.SellerCargoMapper as SellerCargoListMapper
import app.di.core.ContentState as SellerCargoMapper
import app.di.core.SellerCargoStateMapper
import app.di.core.SellerRejectReasonMapper
import app.di.core.SellerPickupTaskEntityMapper as SellerTaskMapper

import ru.renlero.flex.base.data.worker.BaseRequestWorker
import ru.renlero.flex.base.data.worker.BaseRequestWorker_MembersInjector
import ru.renlero.flex.base.data.worker.BaseWorker_MembersInjector
import ru.renlero.flex.common.data.dbmodel.TaskTypeDb
import ru.renlero.flex.common.data.dbmodel.TaskTypeDb.BANK_CARD_DELIVERY
import ru.renlero.flex.common.data.dbmodel.TaskTypeDb.BANK_IDENTIFICATION
import ru.renlero.flex.common.data.dbmodel.TaskTypeDb.CLIENT_DELIVERY
import ru.renlero.flex.common.data.dbmodel.TaskTypeDb.CLIENT_RETURN
import ru.renlero.flex.common.data.dbmodel.TaskTypeDb.CLIENT_TO_DOOR_DELIVERY
import ru.renlero.flex.common.data.dbmodel.TaskTypeDb.JALRATRO_CLIENT_RETURN
import ru.renlero.flex.common.data.dbmodel.TaskTypeDb.JALRATRO_DELIVERY
import ru.renlero.flex.common.data.dbmodel.TaskTypeDb.JALRATRO_UNCALLED_RETURN
import ru.renlero.flex.common.data.dbmodel.TaskTypeDb.PRINCIPAL_PICKUP
import ru.renlero.flex.common.data.dbmodel.TaskTypeDb.PVZ_DELIVERY
import ru.renlero.flex.common.data.dbmodel.TaskTypeDb.PVZ_RETURN
import ru.renlero.flex.common.data.dbmodel.TaskTypeDb.SELLER_PICKUP
import ru.renlero.flex.common.data.dbmodel.TaskTypeDb.SELLER_PICKUP_PVZ
import ru.renlero.flex.common.data.dbmodel.TaskTypeDb.SELLER_PICKUP_PVZ_RETURN
import ru.renlero.flex.common.data.dbmodel.TaskTypeDb.SELLER_PICKUP_RETURN
import ru.renlero.flex.common.data.model.raw.PaymentRaw
import ru.renlero.flex.common.data.model.raw.seller.SellerCargoRaw
import ru.renlero.flex.memo.data.model.raw.MemoRaw
import ru.renlero.flex.tasks.data.model.raw.AddressRaw
import ru.renlero.flex.tasks.data.model.raw.BusinessHoursRaw
import ru.renlero.flex.tasks.data.model.raw.DeliveryTimeRangeRaw
import ru.renlero.flex.tasks.data.model.raw.DimensionsRaw
import ru.renlero.flex.tasks.data.model.raw.ItemRaw
import ru.renlero.flex.tasks.data.model.raw.PictureRaw
import ru.renlero.flex.tasks.data.model.raw.PostingRaw
import ru.renlero.flex.tasks.data.model.raw.RecipientRaw
import ru.renlero.flex.tasks.data.model.raw.TareBoxRaw
import ru.renlero.flex.tasks.data.model.raw.TimeRangeResponseRaw
import ru.renlero.flex.tasks.data.model.raw.bank.BankTaskRaw
import ru.renlero.flex.tasks.data.model.raw.bank.BankTaskResponse
import ru.renlero.flex.tasks.data.model.raw.clientreturn.ClientReturnTaskRaw
import ru.renlero.flex.tasks.data.model.raw.clientreturn.ClientReturnTaskResponse
import ru.renlero.flex.tasks.data.model.raw.delivery.CardTransactionRaw
import ru.renlero.flex.tasks.data.model.raw.delivery.DeliveryOrderRaw
import ru.renlero.flex.tasks.data.model.raw.delivery.DeliveryTaskRaw
import ru.renlero.flex.tasks.data.model.raw.delivery.DeliveryTaskResponse
import ru.renlero.flex.tasks.data.model.raw.delivery.ProposedTimeslotRaw
import ru.renlero.flex.tasks.data.model.raw.jalratro.JalratroClientReturnTaskRaw
import ru.renlero.flex.tasks.data.model.raw.jalratro.JalratroTaskRaw
import ru.renlero.flex.tasks.data.model.raw.jalratro.JalratroTaskResponse
import ru.renlero.flex.tasks.data.model.raw.principal.PrincipalTaskRaw
import ru.renlero.flex.tasks.data.model.raw.principal.PrincipalTaskResponse
import ru.renlero.flex.tasks.data.model.raw.pvz.PvzTaskRaw
import ru.renlero.flex.tasks.data.model.raw.pvz.PvzTaskResponse
import ru.renlero.flex.tasks.data.model.raw.seller.SellerPickupTaskRaw
import ru.renlero.flex.tasks.data.model.raw.seller.SellerPickupTaskResponse
import ru.renlero.flex.tasks.data.model.raw.seller.SellerRejectReasonRaw

/**
 * The result type is Boolean, but getWork only ever emits true: a failure arrives as an error
 * signal, never as false.
 */
class GetTasksWorker(context: Context, workerParams: WorkerParameters) :
    BaseRequestWorker<Boolean>(context, workerParams) {

    companion object {
        /**
         * Input data key. Its value must be a String holding a JSON object that maps task ids to
         * TaskTypeDb values, as parsed in getWork. If the key is absent, getWork fails.
         */
        const val KEY_GET_TASKS_REQUEST = "KEY_GET_TASKS_REQUEST"
    }

    override val tag: String = "GetTasks"

    /**
     * Set only at the end of onInject. Because init runs onInject during construction, it is set
     * before getWork can run. Reading it before that assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tasksDetailInteractor: TaskStateInteractor

    init {
        // This runs after the superclass constructor and after tag is initialised, so the base
        // worker fields exist when they are injected. A missing dependency or a null from a
        // provider makes construction of the worker throw, rather than failing the work later.
        onInject()
    }

    /**
     * Builds one Completable for each id/type pair, so n map entries yield n loads. An empty map
     * yields an empty list.
     */
    private fun getTasksRequest(tasks: Map<Long, TaskTypeDb>): Single<Boolean> {
        // The when is used as an expression and has no else branch, so it compiles only while
        // every TaskTypeDb value is listed. A new task type needs its own branch here.
        val requestList = tasks.map { (taskId, taskType) ->
            when (taskType) {
                // Only the client delivery types call observeTaskLoad on the interactor itself.
                // Every other branch calls a loader on the interactor's repository and drops the
                // emitted value with ignoreElement, so only completion or error counts.
                CLIENT_DELIVERY,
                CLIENT_TO_DOOR_DELIVERY ->
                    tasksDetailInteractor.observeTaskLoad(taskId)

                CLIENT_RETURN ->
                    tasksDetailInteractor.repository.loadReturnTask(taskId).ignoreElement()

                // Both PVZ types and both seller return types share loadPvzTask. The two
                // non-return seller pickup types further down go to loadSellerTask instead.
                PVZ_RETURN,
                PVZ_DELIVERY,
                SELLER_PICKUP_RETURN,
                SELLER_PICKUP_PVZ_RETURN ->
                    tasksDetailInteractor.repository.loadPvzTask(taskId).ignoreElement()

                // All three jalratro types share loadJalratroTask.
                JALRATRO_DELIVERY,
                JALRATRO_UNCALLED_RETURN,
                JALRATRO_CLIENT_RETURN ->
                    tasksDetailInteractor.repository.loadJalratroTask(taskId).ignoreElement()

                PRINCIPAL_PICKUP ->
                    tasksDetailInteractor.repository.loadPrincipalTask(taskId).ignoreElement()

                SELLER_PICKUP, SELLER_PICKUP_PVZ ->
                    tasksDetailInteractor.repository.loadSellerTask(taskId).ignoreElement()

                // Both bank types share loadBankTask.
                BANK_IDENTIFICATION,
                BANK_CARD_DELIVERY ->
                    tasksDetailInteractor.repository.loadBankTask(taskId).ignoreElement()
            }
        }
        // mergeDelayError subscribes to all loads together and reports an error only after every
        // load has terminated, so one failing task does not stop the others. Example: for {101:
        // CLIENT_RETURN, 102: PVZ_DELIVERY}, if 102 fails, 101 still runs to completion and then
        // the Single errors. If both fail, the error is a CompositeException holding both. With no
        // loads, the merge completes at once and true is emitted.
        return Completable.mergeDelayError(requestList).toSingleDefault(true)
    }

    /**
     * Overrides BaseRequestWorker to supply the work's result. It relies on the gson field that
     * onInject fills through injectGson.
     */
    override fun getWork(): Single<Boolean> {
        // The as String? cast turns a missing key into null. A non-String value stored under this
        // key would throw ClassCastException here instead.
        val tasks = getWorkInputData()[KEY_GET_TASKS_REQUEST] as String?
        return if (tasks != null) {
            // The anonymous TypeToken subclass keeps the full Map<Long, TaskTypeDb> type at
            // runtime. Without it, Gson would not convert the JSON object keys to Long or the
            // values to TaskTypeDb.
            val taskIdTaskTypeMapType = object : TypeToken<Map<Long, TaskTypeDb>>() {}.type
            // Malformed JSON makes fromJson throw right here, synchronously inside getWork,
            // instead of producing an error Single.
            val taskMap: Map<Long, TaskTypeDb> = gson.fromJson(tasks, taskIdTaskTypeMapType)
            getTasksRequest(taskMap)
        } else {
            // On this branch tasks is always null, so the message reads "Missing data:
            // request=null".
            Single.error(NullPointerException("Missing data: request=$tasks"))
        }
    }

    // Wires the task mappers, repositories and the interactor by hand and injects them into this worker.
    override fun onInject() {
        // Dependencies are looked up by class. The cast to the non-null Dependencies type throws
        // if no entry is registered, which fails construction of the worker.
        val dependencies =
            DependencyProvider.getContextDependencies(this)[TasksComponent.Dependencies::class.java] as TasksComponent.Dependencies
        // TasksModule supplies its own objects (tasksApi, taskMapper, taskEntityMapper,
        // addressMapper), and its component property exposes the shared dependencies read below.
        val component = TasksModule(dependencies)
        val componentDependencies = component.component

        // Every Objects.requireNonNull in this method throws NullPointerException as soon as a
        // provider returns null, before the value reaches any constructor or injector.
        val workerPreferences = componentDependencies.workerPreferences()
        Objects.requireNonNull(workerPreferences)
        // These three injector calls fill fields declared in BaseWorker and BaseRequestWorker.
        // They must run here because getWork reads gson and nothing else in this class sets it.
        BaseWorker_MembersInjector.injectWorkerPreferences(this, workerPreferences)
        val workerGson = componentDependencies.gson()
        Objects.requireNonNull(workerGson)
        BaseRequestWorker_MembersInjector.injectGson(this, workerGson)
        val workerUserPreferences = componentDependencies.userPreferencesRepository()
        Objects.requireNonNull(workerUserPreferences)
        BaseRequestWorker_MembersInjector.injectUserPreferencesRepository(this, workerUserPreferences)

        // tasksApi comes from the module and taskDao from the shared dependencies. Both go by
        // position into the repository factory below.
        val tasksApi = component.tasksApi()
        val taskDao = componentDependencies.taskDao()
        Objects.requireNonNull(taskDao)
        // These two are the module's taskMapper and taskEntityMapper under local names. They fill
        // the third and fourth factory arguments.
        val orderStateMapper = component.taskMapper()
        val deliveryItemMapper = component.taskEntityMapper()

        // The jalratro and PVZ posting mappers each get their own state mapper and their own
        // StringResourceMapper.
        val jalratroPostingStateMapper = JalratroPostingStateMapper()
        // resourceManager is requested once for each consumer and null-checked each time. Each
        // StringResourceMapper wraps the result of its own call.
        val jalratroResourceStrings = componentDependencies.resourceManager()
        Objects.requireNonNull(jalratroResourceStrings)
        // Through the imports, QuantityMapper here builds a RejectReasonMapper and
        // StringResourceMapper builds a DimensionsMapper. The local names therefore don't match
        // the classes, so check the import before swapping an argument.
        val jalratroPostingMapper = JalratroPostingMapper(
            jalratroPostingStateMapper,
            StringResourceMapper(jalratroResourceStrings),
            QuantityMapper()
        )

        // Unlike the jalratro posting mapper, the PVZ posting mapper takes no QuantityMapper.
        val pvzPostingStateMapper = PvzPostingStateMapper()
        val pvzResourceStrings = componentDependencies.resourceManager()
        Objects.requireNonNull(pvzResourceStrings)
        val pvzPostingMapper = PvzPostingMapper(pvzPostingStateMapper, StringResourceMapper(pvzResourceStrings))
        // This tare box mapper goes straight to the repository. pvzTaskMapper below builds its own
        // separate instance.
        val pvzTareBoxMapper = PvzTareBoxMapper(PvzTareBoxStateMapper())

        // The delivery task mapper calls component.taskMapper() again instead of reusing
        // orderStateMapper.
        val deliveryTaskMapper = DeliveryTaskMapper(
            component.taskMapper(),
            TaskStateMapper(),
            TaskTypeMapper(),
            TimeRangeMapper(),
            AddressMapper(),
            MemoMapper(),
            TimeSlotMapper(),
            DeliveryOrderMapper(DeliveryCardMapper(), TimeSlotMapper())
        )
        // DeliveryTaskListMapper is the import alias of ItemsHolder and takes no arguments.
        val deliveryTaskListMapper = DeliveryTaskListMapper()

        // Only the nested item mapper is specific to client returns. Every other argument is a
        // fresh instance of the shared mapper types.
        val clientReturnTaskMapper = ClientReturnTaskMapper(
            ClientReturnItemMapper(ItemStateMapper(), PictureMapper(), QuantityMapper()),
            TaskStateMapper(),
            TaskTypeMapper(),
            TimeRangeMapper(),
            AddressMapper(),
            MemoMapper(),
            TimeSlotMapper()
        )

        // The argument order differs from deliveryTaskMapper, since TimeSlotMapper comes before
        // MemoMapper here. Follow each constructor's own parameter order when adding or moving a
        // mapper.
        val principalTaskMapper = PrincipalTaskMapper(
            TaskStateMapper(),
            TaskTypeMapper(),
            TimeRangeMapper(),
            AddressMapper(),
            TimeSlotMapper(),
            MemoMapper()
        )

        // A second jalratro posting mapper set, used only inside jalratroTaskMapper. The one above
        // goes straight to the repository.
        val jalratroTaskPostingStateMapper = JalratroPostingStateMapper()
        val jalratroTaskResourceStrings = componentDependencies.resourceManager()
        Objects.requireNonNull(jalratroTaskResourceStrings)
        val jalratroTaskPostingMapper = JalratroPostingMapper(
            jalratroTaskPostingStateMapper,
            StringResourceMapper(jalratroTaskResourceStrings),
            QuantityMapper()
        )
        // The jalratro task mapper takes no MemoMapper, unlike the delivery, client return,
        // principal and seller mappers.
        val jalratroTaskMapper = JalratroTaskMapper(
            jalratroTaskPostingMapper,
            TaskStateMapper(),
            TaskTypeMapper(),
            TimeRangeMapper(),
            AddressMapper(),
            TimeSlotMapper()
        )

        // JalratroReturnItemMapper is the import alias of PictureMapperHolder, and here it wraps
        // only a PictureMapper.
        val jalratroReturnTaskMapper = JalratroReturnTaskMapper(
            JalratroReturnItemMapper(PictureMapper()),
            TaskStateMapper(),
            TaskTypeMapper(),
            TimeRangeMapper(),
            AddressMapper(),
            TimeSlotMapper()
        )

        val pvzTaskPostingStateMapper = PvzPostingStateMapper()
        val pvzTaskResourceStrings = componentDependencies.resourceManager()
        Objects.requireNonNull(pvzTaskResourceStrings)
        val pvzTaskPostingMapper = PvzPostingMapper(pvzTaskPostingStateMapper, StringResourceMapper(pvzTaskResourceStrings))
        // PVZ is the only task type here whose mappers handle business hours. That holds both in
        // this mapper and in pvzTaskEntityMapper further down.
        val pvzTaskMapper = PvzTaskMapper(
            pvzTaskPostingMapper,
            PvzTareBoxMapper(PvzTareBoxStateMapper()),
            TaskStateMapper(),
            TaskTypeMapper(),
            TimeRangeMapper(),
            AddressMapper(),
            TimeSlotMapper(),
            BusinessHoursMapper(BusinessHoursTypeMapper())
        )

        // The cargo list mapper nests a cargo mapper, which in turn takes the cargo state mapper
        // and the reject reason mapper.
        val sellerTaskMapper = SellerTaskMapper(
            SellerCargoListMapper(SellerCargoMapper(SellerCargoStateMapper(), SellerRejectReasonMapper())),
            TaskStateMapper(),
            TaskTypeMapper(),
            TimeRangeMapper(),
            AddressMapper(),
            MemoMapper(),
            TimeSlotMapper()
        )

        // From here on, each task type gets a Raw-to-entity mapper, which is then wrapped in a
        // Response mapper. Only the Response mappers are passed to the repository factory.
        val arrivalTimeRequestMapper = ProposedTimeslotRaw.MapperToArrivalTimeRequest()
        val deliveryAddressMapper = component.addressMapper()
        val deliveryTimeRangeMapper = DeliveryTimeRangeRaw.MapperToTimeRange()
        val deliveryMemoMapper = MemoRaw.MapperToMemoEntity()
        val deliveryRecipientMapper = RecipientRaw.MapperToRecipient()
        // The item entity mapper feeds the posting entity mapper, the posting mapper feeds the
        // order entity mapper, and the order mapper feeds the task entity mapper. Each one is a
        // constructor argument of the next, so they have to be built in this order.
        val deliveryItemEntityMapper = ItemRaw.MapperToDeliveryItemEntity(PictureRaw.MapperToPicture())
        val deliveryPostingEntityMapper = PostingRaw.MapperToDeliveryPostingEntity(
            deliveryItemEntityMapper,
            DimensionsRaw.MapperToDimensionsDb(),
            PictureRaw.MapperToPicture()
        )
        // This takes yet another component.taskMapper() call, separate from orderStateMapper and
        // from the one inside deliveryTaskMapper.
        val deliveryOrderEntityMapper = DeliveryOrderRaw.MapperToOrderEntity(
            deliveryPostingEntityMapper,
            component.taskMapper(),
            PaymentRaw.MapperToPayment(),
            CardTransactionRaw.MapperToCardTransaction()
        )
        val deliveryTaskEntityMapper = DeliveryTaskRaw.MapperToDeliveryTaskEntity(
            arrivalTimeRequestMapper,
            deliveryAddressMapper,
            deliveryTimeRangeMapper,
            deliveryMemoMapper,
            deliveryRecipientMapper,
            deliveryOrderEntityMapper,
            TaskActionRaw.CompleteTimeMapper()
        )
        // The delivery response mapper only wraps deliveryTaskEntityMapper. The delivery entity
        // mappers built above reach the repository only through it.
        val deliveryTaskResponseMapper = DeliveryTaskResponse.MapperToDeliveryTaskEntity(deliveryTaskEntityMapper)

        // Client return tasks use the client-return-specific item entity mapper, and this mapper
        // has no posting or order mapper at all.
        val clientReturnTaskEntityMapper = ClientReturnTaskRaw.MapperToClientReturnTaskEntity(
            component.addressMapper(),
            DeliveryTimeRangeRaw.MapperToTimeRange(),
            MemoRaw.MapperToMemoEntity(),
            RecipientRaw.MapperToRecipient(),
            ItemRaw.MapperToClientReturnItemEntity(PictureRaw.MapperToPicture()),
            TaskActionRaw.CompleteTimeMapper()
        )
        val clientReturnTaskResponseMapper =
            ClientReturnTaskResponse.MapperToClientReturnTaskEntity(clientReturnTaskEntityMapper)

        val principalTaskEntityMapper = PrincipalTaskRaw.MapperToPrincipalTaskEntity(
            component.addressMapper(),
            DeliveryTimeRangeRaw.MapperToTimeRange(),
            MemoRaw.MapperToMemoEntity(),
            RecipientRaw.MapperToRecipient(),
            TaskActionRaw.CompleteTimeMapper()
        )
        // Principal tasks have no item or posting mapper, only address, time range, memo,
        // recipient and complete time mappers.
        val principalTaskResponseMapper = PrincipalTaskResponse.MapperToPrincipalTaskEntity(principalTaskEntityMapper)

        val jalratroTaskEntityMapper = JalratroTaskRaw.MapperToJalratroTaskEntity(
            component.addressMapper(),
            DeliveryTimeRangeRaw.MapperToTimeRange(),
            MemoRaw.MapperToMemoEntity(),
            PostingRaw.MapperToJalratroPostingEntity(DimensionsRaw.MapperToDimensionsDb()),
            TaskActionRaw.CompleteTimeMapper()
        )
        // Jalratro client returns map items, while jalratroTaskEntityMapper above maps postings
        // instead.
        val jalratroClientReturnTaskEntityMapper =
            JalratroClientReturnTaskRaw.MapperToJalratroClientReturnTaskEntity(
                component.addressMapper(),
                DeliveryTimeRangeRaw.MapperToTimeRange(),
                MemoRaw.MapperToMemoEntity(),
                ItemRaw.MapperToJalratroClientReturnItemEntity(PictureRaw.MapperToPicture()),
                TaskActionRaw.CompleteTimeMapper()
            )
        // One jalratro response mapper covers both placement tasks and jalratro client return
        // tasks.
        val jalratroTaskResponseMapper = JalratroTaskResponse.MapperToJalratroPlacementTaskEntity(
            jalratroTaskEntityMapper,
            jalratroClientReturnTaskEntityMapper
        )

        // The PVZ posting mapper uses MapperToPictureEntity, whereas the item mappers above use
        // MapperToPicture.
        val pvzTaskEntityMapper = PvzTaskRaw.MapperToPvzTaskEntity(
            component.addressMapper(),
            DeliveryTimeRangeRaw.MapperToTimeRange(),
            MemoRaw.MapperToMemoEntity(),
            PostingRaw.MapperToPvzPostingEntity(PictureRaw.MapperToPictureEntity(), DimensionsRaw.MapperToDimensionsDb()),
            TareBoxRaw.MapperToPvzTareBoxEntity(),
            BusinessHoursRaw.MapperToBusinessHours(),
            TaskActionRaw.CompleteTimeMapper()
        )
        val pvzTaskResponseMapper = PvzTaskResponse.MapperToPvzPlacementTaskEntity(pvzTaskEntityMapper)

        val sellerPickupTaskEntityMapper = SellerPickupTaskRaw.MapperToSellerPickupTaskEntity(
            component.addressMapper(),
            DeliveryTimeRangeRaw.MapperToTimeRange(),
            MemoRaw.MapperToMemoEntity(),
            RecipientRaw.MapperToRecipient(),
            SellerRejectReasonRaw.MapperToSellerRejectReasonEntity(),
            SellerCargoRaw.MapperToSellerCargoEntity(),
            TaskActionRaw.CompleteTimeMapper()
        )
        // The seller response mapper wraps an entity mapper that also maps reject reasons and
        // cargo.
        val sellerPickupTaskResponseMapper =
            SellerPickupTaskResponse.MapperToSellerPickupTaskEntity(sellerPickupTaskEntityMapper)

        // timeRangeMapper and taskTypeMapper go to the repository directly. The feature pair are
        // separate instances, used only inside TaskFeatureMapper.
        val timeRangeMapper = TimeRangeMapper()
        val taskTypeMapper = TaskTypeMapper()
        val featureTaskTypeMapper = TaskTypeMapper()
        val featureTimeRangeMapper = TimeRangeMapper()
        // featureFlagChecker is requested three times in this method: here, for the repository,
        // and for the interactor. Each result is null-checked on its own.
        val taskFeatureFlagChecker = componentDependencies.featureFlagChecker()
        Objects.requireNonNull(taskFeatureFlagChecker)
        val taskFeatureMapper = TaskFeatureMapper(featureTaskTypeMapper, featureTimeRangeMapper, taskFeatureFlagChecker)
        val workerHelper = componentDependencies.workerHelper()
        Objects.requireNonNull(workerHelper)
        val clockService = componentDependencies.clockService()
        Objects.requireNonNull(clockService)
        val repositoryGson = componentDependencies.gson()
        Objects.requireNonNull(repositoryGson)
        val titleResourceStrings = componentDependencies.resourceManager()
        Objects.requireNonNull(titleResourceStrings)
        // QuantityDataMapper takes the resource manager directly. TabInfoMapper is the import
        // alias of QuantityMapper.
        val quantityDataMapper = QuantityDataMapper(titleResourceStrings)
        val tabInfoMapper = TabInfoMapper()
        val repositoryUserPreferences = componentDependencies.userPreferencesRepository()
        Objects.requireNonNull(repositoryUserPreferences)
        val repositoryFeatureFlagChecker = componentDependencies.featureFlagChecker()
        Objects.requireNonNull(repositoryFeatureFlagChecker)

        // Card delivery tasks also map postings, while identification tasks do not. Both put the
        // time range mapper first in their arguments, unlike the other task types.
        val bankCardDeliveryTaskEntityMapper = BankTaskRaw.MapperToBankCardDeliveryTaskEntity(
            DeliveryTimeRangeRaw.MapperToTimeRange(),
            RecipientRaw.MapperToRecipient(),
            component.addressMapper(),
            MemoRaw.MapperToMemoEntity(),
            TaskActionRaw.CompleteTimeMapper(),
            PostingRaw.MapperToBankPostingEntity()
        )
        val bankIdentificationTaskEntityMapper = BankTaskRaw.MapperToBankIdentificationTaskEntity(
            DeliveryTimeRangeRaw.MapperToTimeRange(),
            RecipientRaw.MapperToRecipient(),
            component.addressMapper(),
            MemoRaw.MapperToMemoEntity(),
            TaskActionRaw.CompleteTimeMapper()
        )
        // One bank response mapper chooses between the card delivery and identification entity
        // mappers.
        val bankTaskResponseMapper = BankTaskResponse.MapperToBankTaskEntity(
            bankCardDeliveryTaskEntityMapper,
            bankIdentificationTaskEntityMapper
        )

        // The factory takes 33 positional arguments. The compiler catches a swap only where the
        // two parameter types differ, so match the factory signature exactly. The last argument,
        // the bank domain mapper, is built inline.
        val repository = TasksRepositoryFactory.create(
            tasksApi,
            taskDao,
            orderStateMapper,
            deliveryItemMapper,
            jalratroPostingMapper,
            pvzPostingMapper,
            pvzTareBoxMapper,
            deliveryTaskMapper,
            deliveryTaskListMapper,
            clientReturnTaskMapper,
            principalTaskMapper,
            jalratroTaskMapper,
            jalratroReturnTaskMapper,
            pvzTaskMapper,
            sellerTaskMapper,
            deliveryTaskResponseMapper,
            clientReturnTaskResponseMapper,
            principalTaskResponseMapper,
            jalratroTaskResponseMapper,
            pvzTaskResponseMapper,
            sellerPickupTaskResponseMapper,
            timeRangeMapper,
            taskTypeMapper,
            taskFeatureMapper,
            workerHelper,
            clockService,
            repositoryGson,
            quantityDataMapper,
            tabInfoMapper,
            repositoryUserPreferences,
            repositoryFeatureFlagChecker,
            bankTaskResponseMapper,
            BankTaskMapper(
                TimeSlotMapper(),
                AddressMapper(),
                TaskStateMapper(),
                TaskTypeMapper(),
                TimeRangeMapper(),
                MemoMapper(),
                BankPostingMapper()
            )
        )

        // These objects, together with the repository, make up the interactor's inputs.
        // TaskNotificationRepository pairs a separately requested taskDao with the push
        // notification manager.
        val bankTaskSync = componentDependencies.bankTaskSync()
        Objects.requireNonNull(bankTaskSync)
        val settingsProvider = componentDependencies.userPreferencesRepository()
        Objects.requireNonNull(settingsProvider)
        val notificationTaskDao = componentDependencies.taskDao()
        Objects.requireNonNull(notificationTaskDao)
        val pushNotificationManager = componentDependencies.pushNotificationManager()
        Objects.requireNonNull(pushNotificationManager)
        val taskNotificationRepository = TaskNotificationRepository(notificationTaskDao, pushNotificationManager)

        // The time slot chain runs from the list mapper through TimeSlotListFactory to
        // TimeSlotRepositoryImpl, which wraps the factory result.
        val timeSlotListMapper = TimeRangeResponseRaw.MapperToTimeSlotList(DeliveryTimeRangeRaw.MapperToTimeRange())
        val timeSlotMapper = TimeSlotMapper()
        // This is another tasksApi call on the module, separate from the one handed to the main
        // repository.
        val timeSlotApi = component.tasksApi()
        val timeSlotTaskDao = componentDependencies.taskDao()
        Objects.requireNonNull(timeSlotTaskDao)
        // cancellationTaskHandler is handed to TimeSlotListFactory in its error handler position.
        val taskErrorHandler = componentDependencies.cancellationTaskHandler()
        Objects.requireNonNull(taskErrorHandler)
        val timeRangeRepository = TimeSlotListFactory.create(
            timeSlotListMapper,
            timeSlotMapper,
            timeSlotApi,
            timeSlotTaskDao,
            taskErrorHandler
        )
        val timeSlotRepository = TimeSlotRepositoryImpl(timeRangeRepository)
        val featureFlagChecker = componentDependencies.featureFlagChecker()
        Objects.requireNonNull(featureFlagChecker)

        // Assigned last, after every dependency is built. getTasksRequest calls observeTaskLoad on
        // this interactor and reaches every other loader through its repository property.
        tasksDetailInteractor = TaskStateInteractor(
            repository,
            bankTaskSync,
            settingsProvider,
            taskNotificationRepository,
            timeSlotRepository,
            featureFlagChecker
        )
    }
}
