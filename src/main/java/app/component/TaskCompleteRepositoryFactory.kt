/*
 * Turns a fully built set of dependencies into a TaskCompleteRepositoryImpl. A single static
 * create method takes the storage, the network API, the clock, the location source and every
 * mapper, and passes each one to the repository's constructor. It adds no checks, defaults or
 * caching of its own, so any validation falls to the caller; TaskCompleteDataModule checks its
 * component values before calling. Each call returns a new repository.
 */
package app.component

import app.clientreturn.mapping.ClientReturnItemMapper
import app.data.mapper.JalratroClientReturnItemMapper
import app.db.tasks.TaskStorage
import app.di.core.SellerPickupTaskEntityMapper
import app.di.core.SellerRejectPhotoMapper
import app.di.core.SellerRejectReasonMapper
import app.di9.DeliveryOrderMapper
import app.di9.PaymentMapper
import app.mapping2.CompleteTime
import app.jalratro.mapping.JalratroPostingMapper
import app.settings.FeatureFlags
import app.tasks2.TaskCompleteRepository
import app.tracking.di.PvzTaskEntityMapper
import com.google.gson.Gson
import dagger.internal.Factory
import ru.renlero.flex.base.data.worker.WorkerHelper
import ru.renlero.flex.taskcomplete.data.TaskCompleteApi
import ru.renlero.flex.taskcomplete.data.model.SendCodeResponseRaw
import ru.renlero.flex.taskcomplete.data.model.VerifyCodeResponseRaw
import ru.renlero.flex.tracking.location.data.LocationRequester
import taskcomplete.impl.TaskCompleteRepositoryImpl
import taskcomplete.mapper.OrdDoneReqMapper
import taskcomplete.mapper.OrdUndoneReqMapper
import taskcomplete.mapper.RetDoneReqMapper
import taskcomplete.mapper.UpdOdrReqMapper
import time.ClockService

/**
 * Implements Factory, but the shown construction path is the static create, which returns the concrete
 * TaskCompleteRepositoryImpl.
 */
class TaskCompleteRepositoryFactory {

    /**
     * The class holds no instance state, so every use goes through this companion. An instance of
     * the class adds nothing.
     */
    companion object {

        @JvmStatic
        fun create(
            gson: Gson,
            workerHelper: WorkerHelper,
            featureFlagChecker: FeatureFlags,
            tasksDao: TaskStorage,
            mapperToCompleteTime: CompleteTime.CompleteTimeMapper,
            clientReturnItemMapper: ClientReturnItemMapper,
            deliveryOrderMapper: DeliveryOrderMapper,
            paymentMapper: PaymentMapper,
            jalratroPostingMapper: JalratroPostingMapper,
            jalratroClientReturnItemMapper: JalratroClientReturnItemMapper,
            pvzTaskMapper: PvzTaskEntityMapper,
            sellerPickupTaskMapper: SellerPickupTaskEntityMapper,
            sellerRejectPhotoMapper: SellerRejectPhotoMapper,
            sellerRejectReasonMapper: SellerRejectReasonMapper,
            taskCompleteApi: TaskCompleteApi,
            updateOrderMapper: UpdOdrReqMapper,
            orderDoneRequestMapper: OrdDoneReqMapper,
            orderUndoneRequestMapper: OrdUndoneReqMapper,
            returnDoneRequestMapper: RetDoneReqMapper,
            mapperToSendCodeResponse: SendCodeResponseRaw.MapperToCodeInfoResponse,
            mapperToVerifyCodeResponse: VerifyCodeResponseRaw.MapperToCodeStatusResponse,
            locationRetriever: LocationRequester,
            trueTime: ClockService
        ): TaskCompleteRepositoryImpl {
            // Each parameter goes to the constructor argument of the same name, unchanged. Adding
            // a constructor argument means adding a matching parameter here and at every caller.
            return TaskCompleteRepositoryImpl(
                gson = gson,
                workerHelper = workerHelper,
                featureFlagChecker = featureFlagChecker,
                tasksDao = tasksDao,
                mapperToCompleteTime = mapperToCompleteTime,
                clientReturnItemMapper = clientReturnItemMapper,
                deliveryOrderMapper = deliveryOrderMapper,
                paymentMapper = paymentMapper,
                jalratroPostingMapper = jalratroPostingMapper,
                jalratroClientReturnItemMapper = jalratroClientReturnItemMapper,
                pvzTaskMapper = pvzTaskMapper,
                sellerPickupTaskMapper = sellerPickupTaskMapper,
                sellerRejectReasonMapper = sellerRejectReasonMapper,
                sellerRejectPhotoMapper = sellerRejectPhotoMapper,
                taskCompleteApi = taskCompleteApi,
                updateOrderMapper = updateOrderMapper,
                orderDoneRequestMapper = orderDoneRequestMapper,
                orderUndoneRequestMapper = orderUndoneRequestMapper,
                returnDoneRequestMapper = returnDoneRequestMapper,
                mapperToSendCodeResponse = mapperToSendCodeResponse,
                mapperToVerifyCodeResponse = mapperToVerifyCodeResponse,
                locationRetriever = locationRetriever,
                trueTime = trueTime
            )
        }
    }
}
