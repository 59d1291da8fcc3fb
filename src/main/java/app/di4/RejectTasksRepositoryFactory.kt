/*
 * Builds a TaskTroubleRepository from eleven injected providers plus three mappers taken from the
 * InstanceHolder singletons of their _Factory classes. get() resolves every dependency and passes
 * it to the static provideTasksRepository, which only forwards its arguments to the repository
 * constructor under the constructor's own parameter names. Import aliases rename the seller reject
 * reason mapper and its factory to the plural SellerRejectReasonsMapper names used here.
 */
package app.di4

import app.db.tasks.TaskStorage
import app.reject.tasks.TaskTroubleRepository
import app.mapping2.RejectReasonMapper
import app.mapping2.RejectReasonMapper_Factory
import app.mapping2.TaskTypeMapper
import app.clientreturn.mapping.ClientReturnItemMapper
import app.di9.DeliveryItemMapper
import app.di.core.SellerRejectPhotoMapper
import app.di.core.SellerRejectPhotoMapper_Factory
import app.di.core.SellerRejectReasonMapper as SellerRejectReasonsMapper
import app.di.core.SellerRejectReasonMapper_Factory as SellerRejectReasonsMapper_Factory
import com.google.gson.Gson
import dagger.internal.Factory
import javax.inject.Provider
import preview.PreviewItemMapper
import preview.PreviewSettings
import ru.renlero.flex.base.data.worker.WorkerHelper
import ru.renlero.flex.cysavex.data.RejectReasonsApi
import ru.renlero.flex.cysavex.data.model.raw.reason.ReasonsResponseRaw
import time.ClockService

/**
 * Providers are held unresolved, so constructing this factory fetches nothing; dependencies are
 * obtained only when get() is called.
 */
class RejectTasksRepositoryFactory(
    private val tasksDao: Provider<TaskStorage>,
    private val previewItemMapper: Provider<PreviewItemMapper>,
    private val previewPostingMapper: Provider<PreviewSettings>,
    private val rejectReasonsApi: Provider<RejectReasonsApi>,
    private val mapperToReasonSetList: Provider<ReasonsResponseRaw.MapperToReasonSetList>,
    private val taskTypeMapper: Provider<TaskTypeMapper>,
    private val deliveryItemMapper: Provider<DeliveryItemMapper>,
    private val clientReturnItemMapper: Provider<ClientReturnItemMapper>,
    private val workerHelper: Provider<WorkerHelper>,
    private val gson: Provider<Gson>,
    private val trueTime: Provider<ClockService>,
) : Factory<TaskTroubleRepository> {

    companion object {

        /**
         * Static, so it can be called without a factory instance. Several names change on the way:
         * rejectReasonMapper becomes rejectReasonsMapper, sellerRejectReasonsReasonMapper becomes
         * sellerRejectReasonMapper and rejectReasonsApi becomes api. Because every argument is
         * named, a mismatch here shows up as a compile error rather than a swapped dependency.
         */
        @JvmStatic
        fun provideTasksRepository(
            gson: Gson,
            workerHelper: WorkerHelper,
            tasksDao: TaskStorage,
            rejectReasonMapper: RejectReasonMapper,
            taskTypeMapper: TaskTypeMapper,
            clientReturnItemMapper: ClientReturnItemMapper,
            deliveryItemMapper: DeliveryItemMapper,
            sellerRejectPhotoMapper: SellerRejectPhotoMapper,
            sellerRejectReasonsReasonMapper: SellerRejectReasonsMapper,
            rejectReasonsApi: RejectReasonsApi,
            previewItemMapper: PreviewItemMapper,
            previewPostingMapper: PreviewSettings,
            mapperToReasonSetList: ReasonsResponseRaw.MapperToReasonSetList,
            trueTime: ClockService,
        ) =
            TaskTroubleRepository(
                gson = gson,
                workerHelper = workerHelper,
                tasksDao = tasksDao,
                rejectReasonsMapper = rejectReasonMapper,
                taskTypeMapper = taskTypeMapper,
                clientReturnItemMapper = clientReturnItemMapper,
                deliveryItemMapper = deliveryItemMapper,
                sellerRejectPhotoMapper = sellerRejectPhotoMapper,
                sellerRejectReasonMapper = sellerRejectReasonsReasonMapper,
                api = rejectReasonsApi,
                previewItemMapper = previewItemMapper,
                previewPostingMapper = previewPostingMapper,
                mapperToReasonSetList = mapperToReasonSetList,
                trueTime = trueTime
            )
    }


    /**
     * These three fields hold mapper factories rather than mappers, taken from
     * InstanceHolder.INSTANCE instead of the constructor, so they cannot be replaced through this
     * factory's parameters; get() calls each one's get() to obtain the mapper.
     */
    private val sellerRejectReasonsReasonMapper = SellerRejectReasonsMapper_Factory.InstanceHolder.INSTANCE
    private val sellerRejectPhotoMapper = SellerRejectPhotoMapper_Factory.InstanceHolder.INSTANCE
    private val rejectReasonMapper = RejectReasonMapper_Factory.InstanceHolder.INSTANCE


    /**
     * Each call resolves all fourteen dependencies anew and constructs a new
     * TaskTroubleRepository; whether the dependencies themselves are shared depends on their
     * providers.
     */
    override fun get() = RejectTasksRepositoryFactory.provideTasksRepository(
        gson = gson.get(),
        workerHelper = workerHelper.get(),
        tasksDao = tasksDao.get(),
        rejectReasonMapper = rejectReasonMapper.get(),
        taskTypeMapper = taskTypeMapper.get(),
        clientReturnItemMapper = clientReturnItemMapper.get(),
        deliveryItemMapper = deliveryItemMapper.get(),
        sellerRejectPhotoMapper = sellerRejectPhotoMapper.get(),
        sellerRejectReasonsReasonMapper = sellerRejectReasonsReasonMapper.get(),
        rejectReasonsApi = rejectReasonsApi.get(),
        previewItemMapper = previewItemMapper.get(),
        previewPostingMapper = previewPostingMapper.get(),
        mapperToReasonSetList = mapperToReasonSetList.get(),
        trueTime = trueTime.get()
    )
}
