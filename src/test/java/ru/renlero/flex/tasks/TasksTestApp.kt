package ru.renlero.flex.tasks

import androidx.room.Room
import app.tasks2.CancellationTaskHandler
import background.BackgroundTestApp
import io.reactivex.Completable
import ru.renlero.flex.base.data.worker.WorkerHelper
import ru.renlero.flex.common.data.db.TasksDatabase
import tasks.factory.TasksDependencies
import tasks.factory.TasksUseCaseFactory
import android.location.Geocoder
import app.clientreturn.mapping.ClientReturnItemMapper
import app.clientreturn.mapping.ClientReturnTaskMapper
import app.data.mapper.JalratroClientReturnTaskMapper
import app.data.mapper.PictureMapperHolder
import app.di.core.ContentState
import app.di.core.SellerCargoMapper
import app.di.core.SellerCargoStateMapper
import app.di.core.SellerPickupTaskEntityMapper
import app.di.core.SellerRejectReasonMapper
import app.di8.CardPostingMapper
import app.di8.GiveoutMappers
import app.di9.*
import app.factory.ResourceStrings
import app.jalratro.mapping.JalratroMappers
import app.jalratro.mapping.JalratroPostingMapper
import app.jalratro.mapping.JalratroPostingStateMapper
import app.mapping2.*
import app.principal.PrincipalMapper
import app.tracking.di.*
import ru.renlero.flex.base.data.FeatureFlagCheckerImpl
import ru.renlero.flex.base.data.location.LatLngExtractor
import ru.renlero.flex.common.data.model.raw.PaymentRaw
import ru.renlero.flex.common.data.model.raw.seller.SellerCargoRaw
import ru.renlero.flex.memo.data.model.raw.MemoRaw
import ru.renlero.flex.tasks.data.TasksApi
import ru.renlero.flex.tasks.data.model.raw.*
import ru.renlero.flex.tasks.data.model.raw.bank.BankTaskRaw
import ru.renlero.flex.tasks.data.model.raw.bank.BankTaskResponse
import ru.renlero.flex.tasks.data.model.raw.clientreturn.ClientReturnTaskRaw
import ru.renlero.flex.tasks.data.model.raw.clientreturn.ClientReturnTaskResponse
import ru.renlero.flex.tasks.data.model.raw.delivery.*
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
import time.ClockService

/**
 * The application component's tasks part over the stand-in backend. A task cancelled on the
 * server is passed on as the worker's error (the app's handler keeps it in the task store).
 */
open class TasksTestApp : BackgroundTestApp(), TasksDependencies {

    override fun getServices(): Map<Class<*>, Any> = super.getServices() + (TasksDependencies::class.java to this)

    val database by lazy { Room.inMemoryDatabaseBuilder(this, TasksDatabase::class.java).allowMainThreadQueries().build() }

    override fun taskDao() = database.taskStorage()

    override fun workerHelper() = WorkerHelper(workManager(), workerPreferences())

    override fun cancellationTaskHandler() = object : CancellationTaskHandler {
        override fun handleError(taskId: Long, throwable: Throwable): Completable = Completable.error(throwable)
    }

    val appRouter by lazy { ru.renlero.flex.navigation.core.router.Router(emptySet()) }

    override fun router() = appRouter

    override fun getUnknownErrorSender() = object : reporting.UnknownErrorSender {
        override fun sendToDevelopers(throwable: Throwable, errorId: String) = Unit
    }

    override fun schedulersFactory(): app.scheduling.SchedulersComponent = app.scheduling.AppSchedulers()

    override fun clockService() = ClockService(object : time2.TrueTimeInteractor {
        override fun now() = java.util.Date()
        override fun setCacheEnabled(enabled: Boolean) = Unit
        override fun isCacheReady() = true
        override fun getIdentity(): Completable = Completable.complete()
    })

    override fun latLngExtractor() = LatLngExtractor(Geocoder(this))

    override fun resourceManager() = ResourceStrings(this)

    override fun featureFlagChecker() = FeatureFlagCheckerImpl(userPreferencesRepository())

    /** Task completion is wired in TaskCompleteTestApp; the task screens' tests don't complete tasks. */
    override fun bankTaskSync(): app.tasks2.TaskCompleteInteractor = throw UnsupportedOperationException("bankTaskSync")

    override fun pushNotificationManager(): app.notify2.NotificationChannels =
        app.notify2.NotificationDispatcher(this, getSystemService(android.app.NotificationManager::class.java)!!, ResourceStrings(this))

    /** The task screens' tests don't open the reasons, receipt or route screens. */
    override fun payMapper(): cysavex.CysaVexInteractor = throw UnsupportedOperationException("payMapper")

    override fun gallery(): app.receipt.ReceiptReceiverCache = throw UnsupportedOperationException("gallery")

    override fun featureGate(): app.navigation3.NavigationAppChooserPresenter = throw UnsupportedOperationException("featureGate")

    /** The task repository with the mappers the tasks module gives it (TasksUseCaseFactory's order). */
    val tasksRepository by lazy {
        val strings = ResourceStrings(this)
        val address = AddressRaw.MapperToAddress(LatLngExtractor(Geocoder(this)))
        val timeRange = DeliveryTimeRangeRaw.MapperToTimeRange()
        val memo = MemoRaw.MapperToMemoEntity()
        val recipient = RecipientRaw.MapperToRecipient()
        val completeTime = CompleteTime.CompleteTimeMapper()
        val dimensions = DimensionsRaw.MapperToDimensionsDb()
        val postingMapper = DeliveryPostingMapper(DeliveryItemMapper(ItemStateMapper(), PictureMapper(), RejectReasonMapper()),
            PostingStateMapper(), DimensionsMapper(strings), PictureMapper(), RejectReasonMapper())
        val orderMapper = DeliveryOrderMapper(postingMapper, OrderStateMapper(), PaymentMapper(PaymentTypeMapper()))
        val jalratroPostingMapper = JalratroPostingMapper(JalratroPostingStateMapper(), DimensionsMapper(strings), RejectReasonMapper())
        val pvzPostingMapper = PvzPostingMapper(PvzPostingStateMapper(), DimensionsMapper(strings))
        val flags = FeatureFlagCheckerImpl(userPreferencesRepository())
        TasksUseCaseFactory.create(
            retrofit.create(TasksApi::class.java), taskDao(), orderMapper, postingMapper, jalratroPostingMapper, pvzPostingMapper,
            PvzTareBoxMapper(PvzTareBoxStateMapper()),
            DeliveryMappers(orderMapper, MemoMapper(), TaskStateMapper(), TaskTypeMapper(), AddressMapper(), RecipientMapper(), TimeRangeMapper(),
                ArrivalTimeRequestMapper(ArrivalTimeRequestStatusMapper(), TimeRangeMapper())),
            ItemsHolder(),
            ClientReturnTaskMapper(ClientReturnItemMapper(ItemStateMapper(), PictureMapper(), RejectReasonMapper()), MemoMapper(), TaskStateMapper(),
                TaskTypeMapper(), AddressMapper(), RecipientMapper(), TimeRangeMapper()),
            PrincipalMapper(MemoMapper(), TaskStateMapper(), TaskTypeMapper(), AddressMapper(), TimeRangeMapper(), RecipientMapper()),
            JalratroMappers(jalratroPostingMapper, MemoMapper(), TaskStateMapper(), TaskTypeMapper(), AddressMapper(), TimeRangeMapper()),
            JalratroClientReturnTaskMapper(PictureMapperHolder(PictureMapper()), MemoMapper(), TaskStateMapper(), TaskTypeMapper(), AddressMapper(), TimeRangeMapper()),
            PvzTaskEntityMapper(pvzPostingMapper, PvzTareBoxMapper(PvzTareBoxStateMapper()), MemoMapper(), TaskStateMapper(), TaskTypeMapper(),
                AddressMapper(), TimeRangeMapper(), BusinessHoursMapper(BusinessHoursTypeMapper())),
            SellerPickupTaskEntityMapper(SellerCargoMapper(ContentState(SellerCargoStateMapper(), SellerRejectReasonMapper())), MemoMapper(),
                TaskStateMapper(), TaskTypeMapper(), AddressMapper(), RecipientMapper(), TimeRangeMapper()),
            DeliveryTaskResponse.MapperToDeliveryTaskEntity(DeliveryTaskRaw.MapperToDeliveryTaskEntity(ProposedTimeslotRaw.MapperToArrivalTimeRequest(),
                address, timeRange, memo, recipient, DeliveryOrderRaw.MapperToOrderEntity(PostingRaw.MapperToDeliveryPostingEntity(
                    ItemRaw.MapperToDeliveryItemEntity(PictureRaw.MapperToPicture()), dimensions, PictureRaw.MapperToPicture()),
                    orderMapper, PaymentRaw.MapperToPayment(), CardTransactionRaw.MapperToCardTransaction()), completeTime)),
            ClientReturnTaskResponse.MapperToClientReturnTaskEntity(ClientReturnTaskRaw.MapperToClientReturnTaskEntity(
                address, timeRange, memo, recipient, ItemRaw.MapperToClientReturnItemEntity(PictureRaw.MapperToPicture()), completeTime)),
            PrincipalTaskResponse.MapperToPrincipalTaskEntity(PrincipalTaskRaw.MapperToPrincipalTaskEntity(address, timeRange, memo, recipient, completeTime)),
            JalratroTaskResponse.MapperToJalratroPlacementTaskEntity(
                JalratroTaskRaw.MapperToJalratroTaskEntity(address, timeRange, memo, PostingRaw.MapperToJalratroPostingEntity(dimensions), completeTime),
                JalratroClientReturnTaskRaw.MapperToJalratroClientReturnTaskEntity(address, timeRange, memo,
                    ItemRaw.MapperToJalratroClientReturnItemEntity(PictureRaw.MapperToPicture()), completeTime)),
            PvzTaskResponse.MapperToPvzPlacementTaskEntity(PvzTaskRaw.MapperToPvzTaskEntity(address, timeRange, memo,
                PostingRaw.MapperToPvzPostingEntity(PictureRaw.MapperToPictureEntity(), dimensions), TareBoxRaw.MapperToPvzTareBoxEntity(),
                BusinessHoursRaw.MapperToBusinessHours(), completeTime)),
            SellerPickupTaskResponse.MapperToSellerPickupTaskEntity(SellerPickupTaskRaw.MapperToSellerPickupTaskEntity(address, timeRange, memo,
                recipient, SellerRejectReasonRaw.MapperToSellerRejectReasonEntity(), SellerCargoRaw.MapperToSellerCargoEntity(), completeTime)),
            TaskTypeMapper(), TaskStateMapper(), TaskFeatureMapper(TaskStateMapper(), TaskTypeMapper(), flags), workerHelper(),
            clockService(), gson, QuantityMapper2(strings), QuantityMapper(), userPreferencesRepository(), flags,
            BankTaskResponse.MapperToBankTaskEntity(
                BankTaskRaw.MapperToBankCardDeliveryTaskEntity(timeRange, recipient, address, memo, completeTime, PostingRaw.MapperToBankPostingEntity()),
                BankTaskRaw.MapperToBankIdentificationTaskEntity(timeRange, recipient, address, memo, completeTime)),
            GiveoutMappers(TimeRangeMapper(), AddressMapper(), MemoMapper(), TaskStateMapper(), TaskTypeMapper(), RecipientMapper(), CardPostingMapper()))
    }
}
