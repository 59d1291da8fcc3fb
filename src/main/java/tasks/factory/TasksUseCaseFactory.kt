/*
 * Builds the TaskRepositoryImpl for injection from 33 collaborators: the tasks API, task storage,
 * many mappers, a ClockService, Gson, user settings and feature flags. Twenty-nine of them arrive
 * as constructor providers, and four come from shared holder instances stored in fields when the
 * factory is constructed. Each get call resolves all 33 providers and forwards the instances to
 * the companion create, which calls the TaskRepositoryImpl constructor positionally. A new
 * dependency therefore has to be added to the constructor or a holder field, to get's argument
 * list, to create's parameters and to create's constructor call.
 */
package tasks.factory

import app.clientreturn.mapping.ClientReturnTaskMapper
import app.data.mapper.JalratroClientReturnTaskMapper
import app.db.tasks.TaskStorage
import app.di.core.ContextProvider
import app.di8.GiveoutMappers
import app.di9.DeliveryMappers
import app.di9.DeliveryOrderMapper
import app.di9.DeliveryPostingMapper
import app.di9.ItemsHolder
import app.di9.ItemsHolderFactory
import app.mapping2.QuantityMapper
import app.mapping2.QuantityDataMapper
import app.mapping2.QuantityMapperProvider
import app.mapping2.TaskFeatureMapper
import app.mapping2.TaskStateMapper
import app.mapping2.TaskStateMapperProvider
import app.mapping2.TaskTypeMapper
import app.mapping2.TaskTypeMapperProvider
import app.jalratro.mapping.JalratroMappers
import app.jalratro.mapping.JalratroPostingMapper
import app.principal.PrincipalMapper
import app.settings.FeatureFlags
import app.settings.UserSettingsProvider
import app.task.data.TaskRepositoryImpl
import app.tracking.di.PvzPostingMapper
import app.tracking.di.PvzTareBoxMapper
import app.tracking.di.PvzTaskEntityMapper
import com.google.gson.Gson
import dagger.internal.Factory
import javax.inject.Provider
import ru.renlero.flex.base.data.worker.WorkerHelper
import ru.renlero.flex.tasks.data.TasksApi
import ru.renlero.flex.tasks.data.model.raw.bank.BankTaskResponse.MapperToBankTaskEntity
import ru.renlero.flex.tasks.data.model.raw.clientreturn.ClientReturnTaskResponse.MapperToClientReturnTaskEntity
import ru.renlero.flex.tasks.data.model.raw.delivery.DeliveryTaskResponse.MapperToDeliveryTaskEntity
import ru.renlero.flex.tasks.data.model.raw.jalratro.JalratroTaskResponse.MapperToJalratroPlacementTaskEntity
import ru.renlero.flex.tasks.data.model.raw.principal.PrincipalTaskResponse.MapperToPrincipalTaskEntity
import ru.renlero.flex.tasks.data.model.raw.pvz.PvzTaskResponse.MapperToPvzPlacementTaskEntity
import ru.renlero.flex.tasks.data.model.raw.seller.SellerPickupTaskResponse.MapperToSellerPickupTaskEntity
import time.ClockService

/**
 * Keeps providers rather than instances, so nothing is resolved until get runs. A provider that
 * throws during get ends that call before any repository is built.
 */
class TasksUseCaseFactory(
    private val tasksApi: Provider<TasksApi>,
    private val tasksDao: Provider<TaskStorage>,
    private val deliveryOrderMapper: Provider<DeliveryOrderMapper>,
    private val deliveryPostingMapper: Provider<DeliveryPostingMapper>,
    private val jalratroPostingMapper: Provider<JalratroPostingMapper>,
    private val pvzPostingMapper: Provider<PvzPostingMapper>,
    private val pvzTareBoxMapper: Provider<PvzTareBoxMapper>,
    private val deliveryTaskMapper: Provider<DeliveryMappers>,
    private val clientReturnTaskMapper: Provider<ClientReturnTaskMapper>,
    private val principalMapper: Provider<PrincipalMapper>,
    private val jalratroTaskMapper: Provider<JalratroMappers>,
    private val jalratroClientReturnTaskMapper: Provider<JalratroClientReturnTaskMapper>,
    private val pvzTaskMapper: Provider<PvzTaskEntityMapper>,
    private val sellerTaskMapper: Provider<ContextProvider>,
    private val mapperToDeliveryTaskEntity: Provider<MapperToDeliveryTaskEntity>,
    private val mapperToClientReturnTaskEntity: Provider<MapperToClientReturnTaskEntity>,
    private val mapperToPrincipalTaskEntity: Provider<MapperToPrincipalTaskEntity>,
    private val mapperToJalratroTaskEntity: Provider<MapperToJalratroPlacementTaskEntity>,
    private val mapperToPvzTaskEntity: Provider<MapperToPvzPlacementTaskEntity>,
    private val mapperToSellerPickupTaskEntity: Provider<MapperToSellerPickupTaskEntity>,
    private val editTaskStateMapper: Provider<TaskFeatureMapper>,
    private val workerHelper: Provider<WorkerHelper>,
    private val trueTime: Provider<ClockService>,
    private val gson: Provider<Gson>,
    private val quantityMapper: Provider<QuantityDataMapper>,
    private val userPreferencesRepository: Provider<UserSettingsProvider>,
    private val featureFlagChecker: Provider<FeatureFlags>,
    private val mapperToBankTaskEntity: Provider<MapperToBankTaskEntity>,
    private val bankTaskMapper: Provider<GiveoutMappers>
) : Factory<TaskRepositoryImpl> {
    // Field initializers run when the factory is constructed, so the holder objects are touched
    // then, while their get calls wait for this factory's get. At run time the cast checks only
    // that INSTANCE is a Provider; its element type is checked only when get passes the result to
    // create.
    private val deliveryToDoorUploadStateMapper: Provider<ItemsHolder> = ItemsHolderFactory.PlatformHolder.INSTANCE as Provider<ItemsHolder>
    // Comes from TaskTypeMapperProvider.Holder instead of the constructor, so every
    // TasksUseCaseFactory uses that same provider and it cannot be swapped through injection here.
    private val taskTypeMapper: Provider<TaskTypeMapper> = TaskTypeMapperProvider.Holder.INSTANCE as Provider<TaskTypeMapper>
    // Like the type mapper, this provider is fixed by its holder; its value is passed to create
    // directly after taskTypeMapper.
    private val taskStateMapper: Provider<TaskStateMapper> = TaskStateMapperProvider.Holder.INSTANCE as Provider<TaskStateMapper>
    // The QuantityMapper from this holder fills the quantityDetailPvzMapper slot, separate from
    // the injected QuantityDataMapper that fills quantityMapper.
    private val quantityDetailPvzMapper: Provider<QuantityMapper> = QuantityMapperProvider.Holder.INSTANCE as Provider<QuantityMapper>

    // Named arguments bind each resolved value to its create parameter by name, but Kotlin still
    // evaluates them in the listed order, from tasksApi through bankTaskMapper, so any provider
    // side effects happen in that sequence. Each call returns a new TaskRepositoryImpl; whether
    // the objects inside it are new or shared depends on the providers passed in.
    override fun get(): TaskRepositoryImpl = create(
        tasksApi = tasksApi.get(),
        tasksDao = tasksDao.get(),
        deliveryOrderMapper = deliveryOrderMapper.get(),
        deliveryPostingMapper = deliveryPostingMapper.get(),
        jalratroPostingMapper = jalratroPostingMapper.get(),
        pvzPostingMapper = pvzPostingMapper.get(),
        pvzTareBoxMapper = pvzTareBoxMapper.get(),
        deliveryTaskMapper = deliveryTaskMapper.get(),
        deliveryToDoorUploadStateMapper = deliveryToDoorUploadStateMapper.get(),
        clientReturnTaskMapper = clientReturnTaskMapper.get(),
        principalMapper = principalMapper.get(),
        jalratroTaskMapper = jalratroTaskMapper.get(),
        jalratroClientReturnTaskMapper = jalratroClientReturnTaskMapper.get(),
        pvzTaskMapper = pvzTaskMapper.get(),
        sellerTaskMapper = sellerTaskMapper.get(),
        mapperToDeliveryTaskEntity = mapperToDeliveryTaskEntity.get(),
        mapperToClientReturnTaskEntity = mapperToClientReturnTaskEntity.get(),
        mapperToPrincipalTaskEntity = mapperToPrincipalTaskEntity.get(),
        mapperToJalratroTaskEntity = mapperToJalratroTaskEntity.get(),
        mapperToPvzTaskEntity = mapperToPvzTaskEntity.get(),
        mapperToSellerPickupTaskEntity = mapperToSellerPickupTaskEntity.get(),
        taskTypeMapper = taskTypeMapper.get(),
        taskStateMapper = taskStateMapper.get(),
        editTaskStateMapper = editTaskStateMapper.get(),
        workerHelper = workerHelper.get(),
        trueTime = trueTime.get(),
        gson = gson.get(),
        quantityMapper = quantityMapper.get(),
        quantityDetailPvzMapper = quantityDetailPvzMapper.get(),
        userPreferencesRepository = userPreferencesRepository.get(),
        featureFlagChecker = featureFlagChecker.get(),
        mapperToBankTaskEntity = mapperToBankTaskEntity.get(),
        bankTaskMapper = bankTaskMapper.get()
    )

    // Lets code that already holds all 33 instances build the repository without going through
    // providers.
    companion object {
        // Arguments are passed positionally, so their order in the body must follow the
        // TaskRepositoryImpl constructor; the parameter names here are not matched against it.
        // Nothing is cached, so two calls with the same arguments produce two separate
        // repositories.
        fun create(
            tasksApi: TasksApi,
            tasksDao: TaskStorage,
            deliveryOrderMapper: DeliveryOrderMapper,
            deliveryPostingMapper: DeliveryPostingMapper,
            jalratroPostingMapper: JalratroPostingMapper,
            pvzPostingMapper: PvzPostingMapper,
            pvzTareBoxMapper: PvzTareBoxMapper,
            deliveryTaskMapper: DeliveryMappers,
            deliveryToDoorUploadStateMapper: ItemsHolder,
            clientReturnTaskMapper: ClientReturnTaskMapper,
            principalMapper: PrincipalMapper,
            jalratroTaskMapper: JalratroMappers,
            jalratroClientReturnTaskMapper: JalratroClientReturnTaskMapper,
            pvzTaskMapper: PvzTaskEntityMapper,
            sellerTaskMapper: ContextProvider,
            mapperToDeliveryTaskEntity: MapperToDeliveryTaskEntity,
            mapperToClientReturnTaskEntity: MapperToClientReturnTaskEntity,
            mapperToPrincipalTaskEntity: MapperToPrincipalTaskEntity,
            mapperToJalratroTaskEntity: MapperToJalratroPlacementTaskEntity,
            mapperToPvzTaskEntity: MapperToPvzPlacementTaskEntity,
            mapperToSellerPickupTaskEntity: MapperToSellerPickupTaskEntity,
            taskTypeMapper: TaskTypeMapper,
            taskStateMapper: TaskStateMapper,
            editTaskStateMapper: TaskFeatureMapper,
            workerHelper: WorkerHelper,
            trueTime: ClockService,
            gson: Gson,
            quantityMapper: QuantityDataMapper,
            quantityDetailPvzMapper: QuantityMapper,
            userPreferencesRepository: UserSettingsProvider,
            featureFlagChecker: FeatureFlags,
            mapperToBankTaskEntity: MapperToBankTaskEntity,
            bankTaskMapper: GiveoutMappers
        ): TaskRepositoryImpl = TaskRepositoryImpl(
            tasksApi,
            tasksDao,
            deliveryOrderMapper,
            deliveryPostingMapper,
            jalratroPostingMapper,
            pvzPostingMapper,
            pvzTareBoxMapper,
            deliveryTaskMapper,
            deliveryToDoorUploadStateMapper,
            clientReturnTaskMapper,
            principalMapper,
            jalratroTaskMapper,
            jalratroClientReturnTaskMapper,
            pvzTaskMapper,
            sellerTaskMapper,
            mapperToDeliveryTaskEntity,
            mapperToClientReturnTaskEntity,
            mapperToPrincipalTaskEntity,
            mapperToJalratroTaskEntity,
            mapperToPvzTaskEntity,
            mapperToSellerPickupTaskEntity,
            taskTypeMapper,
            taskStateMapper,
            editTaskStateMapper,
            workerHelper,
            trueTime,
            gson,
            quantityMapper,
            quantityDetailPvzMapper,
            userPreferencesRepository,
            featureFlagChecker,
            mapperToBankTaskEntity,
            bankTaskMapper
        )
    }
}
