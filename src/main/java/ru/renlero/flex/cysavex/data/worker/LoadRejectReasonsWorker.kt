/*
 * Background job that asks CysaVexRepository to load reject reasons and reports true once that
 * finishes. The worker builds its own object graph: during construction, onInject looks up the
 * CysaVexComponent dependencies registered for it and fills the base worker fields. It then
 * assembles the caches, the reasons API, the mappers and analytics, and hands them to
 * CysaVexRepositoryFactory to create the repository. getWork depends on that injection having
 * already run, because cysaVexRepository is lateinit.
 */
package ru.renlero.flex.cysavex.data.worker

import android.content.Context

import androidx.work.WorkerParameters

import app.injection.DependencyProvider

import javax.inject.Inject

import app.mapping2.RejectReasonMapper
import app.mapping2.TaskTypeMapper

import prefs.SharedPreferencesProvider

import preview.PreviewItemMapper
import app.di.core.Analytics
import app.di.core.SellerRejectReasonMapper

import cysavex.CysaVexRepository
import cysavex.cache.RejectReasonsCache
import cysavex.cache.TaskReasonsCache

import ru.renlero.flex.base.data.worker.BaseRequestWorker
import ru.renlero.flex.base.data.worker.BaseRequestWorker_MembersInjector
import ru.renlero.flex.base.data.worker.BaseWorker_MembersInjector
import ru.renlero.flex.cysavex.data.model.raw.reason.ReasonRaw
import ru.renlero.flex.cysavex.data.model.raw.reason.ReasonSetRaw
import ru.renlero.flex.cysavex.data.model.raw.reason.ReasonsResponseRaw
import app.di4.RejectApiFactory
import app.di4.CysaVexComponent
import ru.renlero.flex.cysavex.inject.CysaVexRepositoryFactory

import io.reactivex.Single

class LoadRejectReasonsWorker(context: Context, workerParams: WorkerParameters) :
        BaseRequestWorker<Boolean>(context, workerParams) {

    /**
     * Same value as TAG in the companion, so outside code can refer to this worker through the
     * constant.
     */
    override val tag: String = TAG

    @Inject
    lateinit var cysaVexRepository: CysaVexRepository

    /**
     * Runs in the constructor so the lateinit repository is set before getWork can be called.
     */
    init {
        onInject()
    }

    /**
     * loadRejectReasons yields a Completable: completion maps to true, and an error passes through
     * unchanged as the Single's error.
     */
    override fun getWork(): Single<Boolean> =
            cysaVexRepository
                    .loadRejectReasons()
                    .toSingleDefault(true)

    // Builds the reject cause dependencies by hand and injects them into this worker
    override fun onInject() {
        // The unchecked cast throws if no CysaVexComponent.Dependencies entry is registered
        // for this worker.
        val dependencies = DependencyProvider.dependenciesOf(this)[CysaVexComponent.Dependencies::class.java]
                as CysaVexComponent.Dependencies
        // A new component instance wrapping the registered dependencies is created on every
        // injection.
        val component = CysaVexComponent(dependencies)
        val componentDependencies = component.dependencies
        // Fills the base-class fields (worker preferences, gson, user preferences) before the
        // repository is built.
        BaseWorker_MembersInjector.injectWorkerPreferences(this, componentDependencies.workerPreferences())
        BaseRequestWorker_MembersInjector.injectGson(this, componentDependencies.gson())
        BaseRequestWorker_MembersInjector.injectUserPreferencesRepository(
                this,
                componentDependencies.userPreferencesRepository()
        )
        // taskStorage holds the network config and is passed third to the factory.
        val taskStorage = componentDependencies.getNetworkConfig()
        // Each cache gets its own SharedPreferencesProvider over the same app context, and both
        // share the user preferences repository.
        val rejectReasonsCache = RejectReasonsCache(
                SharedPreferencesProvider(componentDependencies.appContext()),
                componentDependencies.userPreferencesRepository()
        )
        val taskReasonsCache = TaskReasonsCache(
                SharedPreferencesProvider(componentDependencies.appContext()),
                componentDependencies.userPreferencesRepository()
        )
        // The reasons API is created from the component's retrofit instance; TaskTroubleWorker
        // builds its API with the same call.
        val api = RejectApiFactory.createRejectReasonsApi(componentDependencies.retrofit())
        // Nested mapper chain: the response-level mapper wraps the set mapper, which wraps the
        // per-reason mapper.
        val reasonSetListMapper = ReasonsResponseRaw.MapperToReasonSetList(
                ReasonSetRaw.MapperToReasonSetEntity(ReasonRaw.MapperToReasonEntity())
        )
        // reasonSetRepository and reasonSetStore are component providers; get() resolves each one
        // once here, while injecting.
        val previewItemMapper = component.reasonSetRepository.get()
        val previewSettings = component.reasonSetStore.get()
        // These mappers and the Analytics below are constructed directly, so each worker instance
        // gets its own copies.
        val sellerRejectReasonMapper = SellerRejectReasonMapper()
        val clockService = componentDependencies.session()
        val taskTypeMapper = TaskTypeMapper()
        val rejectReasonMapper = RejectReasonMapper()
        val workerHelper = componentDependencies.workerHelper()
        val gson = componentDependencies.gson()
        val analytics = Analytics()
        // Arguments are passed positionally, so their order must follow
        // CysaVexRepositoryFactory.create.
        LoadRejectReasonsWorker_MembersInjector.injectCysaVexRepository(
                this,
                CysaVexRepositoryFactory.create(
                        gson,
                        workerHelper,
                        taskStorage,
                        previewItemMapper,
                        previewSettings,
                        clockService,
                        sellerRejectReasonMapper,
                        rejectReasonMapper,
                        taskTypeMapper,
                        api,
                        rejectReasonsCache,
                        taskReasonsCache,
                        reasonSetListMapper,
                        analytics
                )
        )
    }

    companion object {
        /**
         * Constant tag value, also exposed through the tag property.
         */
        const val TAG = "LoadRejectReasons"
    }
}
