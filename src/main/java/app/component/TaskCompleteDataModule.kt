/*
 * Builds the task-completion data layer by hand from the accessors of an AppComponent and exposes
 * it through TaskCompleteComponent. None of the creators cache anything: each call reads the
 * component again and builds new objects. That means every repository request rebuilds the whole
 * mapper tree and a new Retrofit API object. Every component accessor is passed through Dagger's
 * Preconditions, so an accessor that returns null fails with an exception before the object that
 * needs it is built. The finished repository is assembled by TaskCompleteRepositoryFactory.create.
 */
package app.component

import app.clientreturn.mapping.ClientReturnItemMapper
import app.data.mapper.JalratroClientReturnItemMapper
import app.di.core.ContentState
import app.di.core.SellerCargoMapper
import app.di.core.SellerCargoStateMapper
import app.di.core.SellerPickupTaskEntityMapper
import app.di.core.SellerRejectPhotoMapper
import app.di.core.SellerRejectReasonMapper
import app.di9.DeliveryItemMapper
import app.di9.DeliveryOrderMapper
import app.di9.DeliveryPostingMapper
import app.di9.PaymentMapper
import app.di9.PostingStateMapper
import app.factory.ResourceStrings
import app.mapping2.AddressMapper
import app.mapping2.BusinessHoursMapper
import app.mapping2.BusinessHoursTypeMapper
import app.mapping2.CompleteTime
import app.mapping2.DimensionsMapper
import app.mapping2.ItemStateMapper
import app.mapping2.MemoMapper
import app.mapping2.OrderStateMapper
import app.mapping2.PaymentTypeMapper
import app.mapping2.PictureMapper
import app.mapping2.RecipientMapper
import app.mapping2.RejectReasonMapper
import app.mapping2.TaskStateMapper
import app.mapping2.TaskTypeMapper
import app.mapping2.TimeRangeMapper
import app.tasks2.CancellationTaskHandler
import app.tasks2.TaskCompleteRepository
import app.jalratro.mapping.JalratroPostingMapper
import app.jalratro.mapping.JalratroPostingStateMapper
import app.tracking.di.PvzPostingMapper
import app.tracking.di.PvzPostingStateMapper
import app.tracking.di.PvzTareBoxMapper
import app.tracking.di.PvzTareBoxStateMapper
import app.tracking.di.PvzTaskEntityMapper
import dagger.internal.Preconditions
import ru.renlero.flex.common.data.model.mapper.CardTransactionRequestMapper
import ru.renlero.flex.taskcomplete.data.TaskCompleteApi
import ru.renlero.flex.taskcomplete.data.model.CodeInfoRaw
import ru.renlero.flex.taskcomplete.data.model.SendCodeResponseRaw
import ru.renlero.flex.taskcomplete.data.model.VerifyCodeResponseRaw
import ru.renlero.flex.taskcomplete.injection.TaskCompleteComponent
import taskcomplete.impl.TaskCompleteRepositoryImpl
import taskcomplete.impl.TaskErrorHandler
import taskcomplete.mapper.OrdDoneReqMapper
import taskcomplete.mapper.OrdUndoneReqMapper
import taskcomplete.mapper.RetDoneReqMapper
import taskcomplete.mapper.UpdOdrReqMapper

/**
 * Serves the TaskCompleteComponent methods straight from the held component, with no scoping.
 * Callers that need one shared instance must keep the first result themselves.
 */
class TaskCompleteDataModule(
    @JvmField val component: AppComponent
) : TaskCompleteComponent {

    /**
     * The accessors the graph was built from, under the name the workers read.
     */
    val dependencies: AppComponent get() = component

    /**
     * Gives a new Retrofit-created API object on every call, not a shared one.
     */
    override fun taskCompleteApi(): TaskCompleteApi = createTaskCompleteApi()

    /**
     * Rebuilds the full repository graph on each call. Two calls give two repositories that share
     * no mappers, although they hold whatever objects the component itself returns.
     */
    override fun taskCompleteRepository(): TaskCompleteRepository = createTaskCompleteRepository()

    /**
     * The handler returned under the CancellationTaskHandler type is a TaskErrorHandler, so that
     * class must satisfy that interface.
     */
    override fun cancellationTaskHandler(): CancellationTaskHandler = createTaskDataSource()

    fun createTaskDataSource(): TaskErrorHandler {
        // Fails with an exception here if the component gives no task DAO. Otherwise the DAO
        // instance comes from the component, not from this module.
        return TaskErrorHandler(Preconditions.checkNotNullFromComponent(component.taskDao()))
    }

    /**
     * Each call creates a new ResourceStrings and DimensionsMapper. createTaskCompleteRepository
     * calls this three times, so the delivery, jalratro and PVZ mappers each get their own
     * instance.
     */
    fun createContextHelper(): DimensionsMapper {
        // The app context is read again on each call, so a null context fails every one of the
        // three mapper constructions that use this helper.
        val context = Preconditions.checkNotNullFromComponent(component.appContext())
        return DimensionsMapper(ResourceStrings(context))
    }

    fun createTaskCompleteApi(): TaskCompleteApi {
        // Two checks run in turn. The first fails if the component has no Retrofit instance. The
        // second fails if Retrofit's create returns null for the TaskCompleteApi interface.
        return Preconditions.checkNotNullFromProvides(Preconditions.checkNotNullFromComponent(component.retrofit()).create(TaskCompleteApi::class.java))
    }

    /**
     * Mappers that appear in several places are created separately at each use. For example,
     * PaymentMapper is built three times, each with its own PaymentTypeMapper, and
     * ItemStateMapper, PictureMapper and RejectReasonMapper are each built more than once. Only
     * objects taken from the component can be shared.
     */
    fun createTaskCompleteRepository(): TaskCompleteRepositoryImpl {
        // component.session() is read four times: once for each of the three request mappers and
        // once more as the ClockService trueTime. So the one session object must also satisfy
        // ClockService. Each argument is passed by name, so the order here need not match create's
        // parameter list.
        return TaskCompleteRepositoryFactory.create(
            gson = Preconditions.checkNotNullFromComponent(component.gson()),
            workerHelper = Preconditions.checkNotNullFromComponent(component.workerHelper()),
            featureFlagChecker = Preconditions.checkNotNullFromComponent(component.getFeatureFlagChecker()),
            tasksDao = Preconditions.checkNotNullFromComponent(component.taskDao()),
            mapperToCompleteTime = CompleteTime.CompleteTimeMapper(),
            clientReturnItemMapper = ClientReturnItemMapper(
                ItemStateMapper(),
                PictureMapper(),
                RejectReasonMapper()
            ),
            deliveryOrderMapper = DeliveryOrderMapper(
                DeliveryPostingMapper(
                    deliveryItemMapper = DeliveryItemMapper(
                        itemStateMapper = ItemStateMapper(),
                        pictureMapper = PictureMapper(),
                        rejectReasonMapper = RejectReasonMapper()
                    ),
                    postingStateMapper = PostingStateMapper(),
                    dimensionsMapper = createContextHelper(),
                    pictureMapper = PictureMapper(),
                    rejectReasonMapper = RejectReasonMapper()
                ),
                orderStateMapper = OrderStateMapper(),
                paymentMapper = PaymentMapper(PaymentTypeMapper())
            ),
            paymentMapper = PaymentMapper(PaymentTypeMapper()),
            jalratroPostingMapper = JalratroPostingMapper(
                jalratroPostingStateMapper = JalratroPostingStateMapper(),
                dimensionsMapper = createContextHelper(),
                rejectReasonMapper = RejectReasonMapper()
            ),
            jalratroClientReturnItemMapper = JalratroClientReturnItemMapper(PictureMapper()),
            pvzTaskMapper = PvzTaskEntityMapper(
                pvzTaskPostingMapper = PvzPostingMapper(
                    stateMapper = PvzPostingStateMapper(),
                    dimensionsMapper = createContextHelper()
                ),
                pvzTaskTareBoxMapper = PvzTareBoxMapper(
                    stateMapper = PvzTareBoxStateMapper()
                ),
                memoMapper = MemoMapper(),
                taskStateMapper = TaskStateMapper(),
                taskTypeMapper = TaskTypeMapper(),
                addressMapper = AddressMapper(),
                timeRangeMapper = TimeRangeMapper(),
                businessHoursMapper = BusinessHoursMapper(BusinessHoursTypeMapper())
            ),
            sellerPickupTaskMapper = SellerPickupTaskEntityMapper(
                SellerCargoMapper(
                    contentState = ContentState(
                        SellerCargoStateMapper(),
                        SellerRejectReasonMapper())),
                MemoMapper(),
                TaskStateMapper(),
                TaskTypeMapper(),
                AddressMapper(),
                RecipientMapper(),
                TimeRangeMapper()
            ),
            sellerRejectReasonMapper = SellerRejectReasonMapper(),
            sellerRejectPhotoMapper = SellerRejectPhotoMapper(),
            taskCompleteApi = createTaskCompleteApi(),
            updateOrderMapper =
                UpdOdrReqMapper(
                    OrderStateMapper(),
                    PaymentMapper(PaymentTypeMapper()),
                    PostingStateMapper(),
                    ItemStateMapper()
                ),
            orderDoneRequestMapper = OrdDoneReqMapper(
                CardTransactionRequestMapper(),
                Preconditions.checkNotNullFromComponent(component.session())
            ),
            orderUndoneRequestMapper = OrdUndoneReqMapper(
                CardTransactionRequestMapper(),
                Preconditions.checkNotNullFromComponent(component.session())
            ),
            returnDoneRequestMapper = RetDoneReqMapper(
                Preconditions.checkNotNullFromComponent(component.session())
            ),
            mapperToSendCodeResponse = SendCodeResponseRaw.MapperToCodeInfoResponse(
                mapperToCodeInfo = CodeInfoRaw.MapperToCodeInfo()
            ),
            mapperToVerifyCodeResponse = VerifyCodeResponseRaw.MapperToCodeStatusResponse(),
            locationRetriever = Preconditions.checkNotNullFromComponent(component.getHwService()),
            trueTime = Preconditions.checkNotNullFromComponent(component.session())
        )
    }
}
