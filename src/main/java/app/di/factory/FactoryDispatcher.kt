/*
 * Builds one of three objects on each get() call, picked by switchId: a ShiftRepository for the
 * giveout module, a WorkerReportStateProvider, or an injected JalratroClientReturnPresenter. The
 * seven provider fields are positional slots whose expected type changes with the branch, so
 * giveoutApiProvider must yield a GiveoutApi in one branch and a WorkerHelper or
 * UnknownErrorSender in another. Every branch calls get() on all seven providers and builds a new
 * object. GiveoutUseCaseFactory uses a dispatcher as its ShiftRepository source.
 */
package app.di.factory

import android.content.Context
import com.google.gson.Gson
import dagger.internal.Factory
import app.giveoutmodule.GiveoutModule
import app.offline.OfflineModule as ReportsModule
import javax.inject.Provider
import app.factory.ResourceStrings
import app.flex.tasks.GiveoutRepository
import app.flex.tasks.TaskDeliveryRepository
import app.context.TasksPreferences
import app.caltadex.ShiftRepository
import app.provider.TaskReportInfoMapper
import app.provider.WorkerReportInfoMapper
import app.db.tasks.TaskStorage
import app.db.tasks.TaskStore
import report.collect.WorkerReportStateProvider
import time.ClockService
import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences
import ru.renlero.flex.base.data.worker.WorkerHelper
import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector
import ru.renlero.flex.flexgiveout.data.GiveoutApi
import ru.renlero.flex.navigation.core.router.Router
import ru.renlero.flex.tasks.presentation.common.TaskInfoMembersInjector
import ru.renlero.flex.tasks.presentation.postamatclientreturn.task.JalratroClientReturnPresenter
import ru.renlero.flex.tracking.location.data.LocationRequester
import app.delivery3.TaskStateInteractor
import reporting.UnknownErrorSender
import app.box.mapping.BoxDbMapper
import app.navigation3.NavigationAppChooserPresenter
import app.di.interactor.EditTaskStateMapper
import app.di.interactor.InteractorProvider
import app.scheduling.SchedulersComponent

class FactoryDispatcher : Factory<Any?> {

    // Selects what get() builds: 0 - giveout repository, 1 - worker report state provider, otherwise - presenter
    @JvmField
    val switchId: Int
    /**
     * Branch 0 casts this to GiveoutModule, branch 1 to ReportsModule, and the presenter branch to
     * a Provider that yields the task action, so a module that does not match switchId throws
     * ClassCastException inside get().
     */
    @JvmField
    val module: Any
    /**
     * Typed Provider<*> because each branch reads a different type from it; the casts in get() are
     * the only type check, so a provider wired for the wrong switchId fails when get() runs, not
     * at construction.
     */
    @JvmField
    val giveoutApiProvider: Provider<*>
    @JvmField
    val tasksPreferencesProvider: Provider<*>
    @JvmField
    val locationRetrieverProvider: Provider<*>
    @JvmField
    val flexDaoProvider: Provider<*>
    @JvmField
    val boxMapperProvider: Provider<*>
    @JvmField
    val contextProvider: Provider<*>
    @JvmField
    val debugSharedPreferencesProvider: Provider<*>

    /**
     * Stores the arguments unchanged; switchId and module must match a branch in get(), e.g.
     * switchId 0 needs a GiveoutModule plus providers yielding GiveoutApi, TasksPreferences,
     * LocationRequester, TaskStore, BoxDbMapper, Context and DebugSharedPreferences in that order.
     */
    constructor(
        module: Any,
        giveoutApiProvider: Provider<*>,
        tasksPreferencesProvider: Provider<*>,
        locationRetrieverProvider: Provider<*>,
        flexDaoProvider: Provider<*>,
        boxMapperProvider: Provider<*>,
        contextProvider: Provider<*>,
        debugSharedPreferencesProvider: Factory<*>,
        switchId: Int
    ) {
        this.switchId = switchId
        this.module = module
        this.giveoutApiProvider = giveoutApiProvider
        this.tasksPreferencesProvider = tasksPreferencesProvider
        this.locationRetrieverProvider = locationRetrieverProvider
        this.flexDaoProvider = flexDaoProvider
        this.boxMapperProvider = boxMapperProvider
        this.contextProvider = contextProvider
        this.debugSharedPreferencesProvider = debugSharedPreferencesProvider
    }

    /**
     * This constructor always uses switchId 2 (the presenter branch). Here module must itself be a
     * Provider of the task action, and contextProvider is always
     * InteractorProvider.InteractorHolder.instance.
     */
    constructor(
        giveoutApiProvider: Provider<*>,
        tasksPreferencesProvider: Provider<*>,
        locationRetrieverProvider: Provider<*>,
        flexDaoProvider: Provider<*>,
        boxMapperProvider: Provider<*>,
        debugSharedPreferencesProvider: Provider<*>,
        module: Provider<*>
    ) {
        switchId = 2
        this.giveoutApiProvider = giveoutApiProvider
        this.tasksPreferencesProvider = tasksPreferencesProvider
        this.locationRetrieverProvider = locationRetrieverProvider
        this.flexDaoProvider = flexDaoProvider
        this.boxMapperProvider = boxMapperProvider
        this.debugSharedPreferencesProvider = debugSharedPreferencesProvider
        this.module = module
        this.contextProvider = InteractorProvider.InteractorHolder.instance
    }

    /**
     * Returns Any? because the result type depends on switchId; callers cast it, as
     * GiveoutUseCaseFactory does for branch 0.
     */
    override fun get(): Any? {
        return when (switchId) {
            0 -> createGiveoutRepository(
                module as GiveoutModule,
                giveoutApiProvider.get() as GiveoutApi,
                tasksPreferencesProvider.get() as TasksPreferences,
                locationRetrieverProvider.get() as LocationRequester,
                flexDaoProvider.get() as TaskStore,
                boxMapperProvider.get() as BoxDbMapper,
                contextProvider.get() as Context,
                debugSharedPreferencesProvider.get() as DebugSharedPreferences
            )
            // The bare cast only checks the module type and throws ClassCastException on a
            // mismatch; its value is discarded, and WorkerReportStateProvider is built from
            // provider results alone.
            1 -> {
                // This provider must belong to ReportsModule
                module as ReportsModule
                WorkerReportStateProvider(
                    giveoutApiProvider.get() as WorkerHelper,
                    tasksPreferencesProvider.get() as TaskStorage,
                    locationRetrieverProvider.get() as ClockService,
                    flexDaoProvider.get() as TaskReportInfoMapper,
                    boxMapperProvider.get() as WorkerReportInfoMapper,
                    contextProvider.get() as Gson,
                    debugSharedPreferencesProvider.get() as Context
                )
            }
            else -> JalratroClientReturnPresenter().apply {
                // apply returns the presenter itself once these injections finish, so get() hands
                // back a fully injected instance; the navigator goes through
                // BasePresenter_MembersInjector, router is set directly, and the rest go through
                // TaskInfoMembersInjector.
                BasePresenter_MembersInjector.injectNavigator(this, giveoutApiProvider.get() as UnknownErrorSender)
                router = tasksPreferencesProvider.get() as Router
                TaskInfoMembersInjector.injectTaskRepository(this, locationRetrieverProvider.get() as TaskStateInteractor)
                TaskInfoMembersInjector.injectTaskResources(this, flexDaoProvider.get() as ResourceStrings)
                TaskInfoMembersInjector.injectTaskSource(this, boxMapperProvider.get() as ClockService)
                TaskInfoMembersInjector.injectTaskStore(this, contextProvider.get() as EditTaskStateMapper)
                TaskInfoMembersInjector.injectTaskRoute(
                    this,
                    debugSharedPreferencesProvider.get() as SchedulersComponent
                )
                // Here module is a Provider that is queried again on each get(), so each new
                // presenter receives whatever NavigationAppChooserPresenter it returns at that
                // moment.
                TaskInfoMembersInjector.injectTaskAction(
                    this,
                    (module as Provider<*>).get() as NavigationAppChooserPresenter
                )
            }
        }
    }

    companion object {
        /**
         * Reads debugMockFlag at call time, so changing it affects only repositories built
         * afterwards. When true, TaskDeliveryRepository is built without giveoutApi and receives
         * debugSharedPreferences itself; when false, GiveoutRepository takes giveoutApi instead.
         * Both receive tasksPreferences, locationRetriever, flexDao, boxMapper and context.
         */
        @JvmStatic
        fun createGiveoutRepository(
            module: GiveoutModule,
            giveoutApi: GiveoutApi,
            tasksPreferences: TasksPreferences,
            locationRetriever: LocationRequester,
            flexDao: TaskStore,
            boxMapper: BoxDbMapper,
            context: Context,
            debugSharedPreferences: DebugSharedPreferences
        ): ShiftRepository = if (debugSharedPreferences.debugMockFlag.value) {
            TaskDeliveryRepository(
                tasksPreferences,
                locationRetriever,
                flexDao,
                boxMapper,
                debugSharedPreferences,
                context
            )
        } else GiveoutRepository(
            giveoutApi,
            tasksPreferences,
            locationRetriever,
            flexDao,
            boxMapper,
            context
        )
    }
}
