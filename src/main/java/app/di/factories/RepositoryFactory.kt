/*
 * Builds one of two unrelated dependencies, picked by the constructor that created the factory.
 * The two-provider constructor sets id 0 and yields the activity state machine repository. The
 * module constructor sets id 1 and yields a GiveoutTaskDistanceUseCase. The fields are untyped, so
 * get() casts them back according to id; the repository is cached in ServiceLocator, while the use
 * case is created anew on each call.
 */
package app.di.factories

import app.caltadex.GiveoutTaskDistanceUseCase
import app.caltadex.ShiftRepository
import app.di.factory.FactoryDispatcher as ShiftRepositoryFactory
import giveout.GiveoutModule
import app.settings.StateMachineEventsContract
import dagger.internal.Preconditions
import ru.renlero.flex.base.data.repository.ActivityStateMachineRepositoryImpl
import ru.renlero.flex.base.data.sharedpreferences.AppSystemSharedPreferences
import ru.renlero.flex.base.data.sharedpreferences.NetworkSharedPreferences

class RepositoryFactory : dagger.internal.Factory<Any> {
    /**
     * Either 0 or 1, fixed by the constructor; the meaning of provider and dependency depends on
     * it.
     */
    val id: Int
    val provider: javax.inject.Provider<*>
    /**
     * A Provider of NetworkSharedPreferences when id is 0, a GiveoutModule when id is 1.
     */
    val dependency: Any

    constructor(provider: javax.inject.Provider<*>, dependency: javax.inject.Provider<*>) {
        id = 0
        this.provider = provider
        this.dependency = dependency
    }

    constructor(module: GiveoutModule, provider: ShiftRepositoryFactory) {
        id = 1
        this.provider = provider
        this.dependency = module
    }

    // id selects which dependency this factory builds
    override fun get(): Any = when (id) {
        0 ->
            provideActivityStateMachineRepository(
                appSystemSharedPreferences = provider.get() as AppSystemSharedPreferences,
                networkSharedPreferences = (dependency as javax.inject.Provider<*>).get() as NetworkSharedPreferences,
            )
        else -> {
            dependency as GiveoutModule
            // For id 1 the provider is the dispatcher factory, whose result is cast to
            // ShiftRepository and fed to the use case.
            val giveoutRepository = provider.get() as ShiftRepository
            GiveoutTaskDistanceUseCase(giveoutRepository)
        }
    }

    companion object {
        @JvmStatic
        fun provideActivityStateMachineRepository(
            appSystemSharedPreferences: AppSystemSharedPreferences,
            networkSharedPreferences: NetworkSharedPreferences,
        ): StateMachineEventsContract {
            // The first call's preferences are kept; later calls return the cached repository and
            // ignore their arguments.
            if (ServiceLocator.activityStateMachineRepository == null) {
                ServiceLocator.activityStateMachineRepository =
                    ActivityStateMachineRepositoryImpl(
                        appSystemSharedPreferences = appSystemSharedPreferences,
                        networkSharedPreferences = networkSharedPreferences,
                    )
            }
            val repository = ServiceLocator.activityStateMachineRepository
                ?: throw UninitializedPropertyAccessException(
                    "lateinit property activityStateMachineRepository has not been initialized",
                )
            Preconditions.checkNotNullFromProvides(repository)
            return repository
        }
    }
}
