/*
 * Builds a ShiftTaskRepository on each get() by resolving five providers and passing them, with
 * the module, to createGiveoutUseCase, which picks a mock or real implementation from the debug
 * mock flag. The repository comes from a FactoryDispatcher, so that dispatcher must be built for
 * its switchId 0 branch to yield a ShiftRepository.
 */
package app.di.factory

import dagger.internal.Factory
import app.giveoutmodule.GiveoutModule
import javax.inject.Provider
import app.caltadex.DeliveryToDoorInteractor
import app.caltadex.DeliveryToDoorService
import app.caltadex.RouteFactory
import app.caltadex.ShiftRepository
import app.caltadex.ShiftTaskRepository
import time.ClockService
import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences
import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences_Factory
import app.settings.UserSettingsProvider
import app.di.factories.RepositoryFactory as RouteFactoryProvider

class GiveoutUseCaseFactory(
    @JvmField val module: GiveoutModule,
    checkDistanceUseCase: RouteFactoryProvider,
    giveoutRepository: FactoryDispatcher,
    userPreferencesRepository: AppComponent.UserPreferencesProvider,
    trueTime: AppComponent.ClockServiceProvider,
    debugSharedPreferences: DebugSharedPreferences_Factory
) : Factory<ShiftTaskRepository> {
    /**
     * The RouteFactory type argument is unchecked, so a provider yielding another type surfaces as
     * ClassCastException only when get() passes its result on.
     */
    @JvmField
    val checkDistanceUseCase: Provider<RouteFactory> = checkDistanceUseCase as Provider<RouteFactory>

    // FactoryDispatcher provides untyped objects
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val giveoutRepository: Provider<ShiftRepository> = giveoutRepository as Provider<ShiftRepository>

    @JvmField
    val userPreferencesRepository: Provider<UserSettingsProvider> = userPreferencesRepository

    @JvmField
    val trueTime: Provider<ClockService> = trueTime

    @JvmField
    val debugSharedPreferences: Provider<DebugSharedPreferences> = debugSharedPreferences

    override fun get(): ShiftTaskRepository = createGiveoutUseCase(
        module,
        checkDistanceUseCase.get(),
        giveoutRepository.get(),
        userPreferencesRepository.get(),
        trueTime.get(),
        debugSharedPreferences.get()
    )

    companion object {
        // Only the real DeliveryToDoorInteractor takes checkDistanceUseCase; the mock
        // DeliveryToDoorService gets the other three. The flag is read per call, as in
        // FactoryDispatcher.createGiveoutRepository, so both pick their mock variants when they
        // read the same true value.
        @JvmStatic
        fun createGiveoutUseCase(
            module: GiveoutModule,
            checkDistanceUseCase: RouteFactory,
            giveoutRepository: ShiftRepository,
            userPreferencesRepository: UserSettingsProvider,
            trueTime: ClockService,
            debugSharedPreferences: DebugSharedPreferences
        ): ShiftTaskRepository =
            if (debugSharedPreferences.debugMockFlag.value) DeliveryToDoorService(
                giveoutRepository,
                userPreferencesRepository,
                trueTime
            ) else {
                DeliveryToDoorInteractor(
                    checkDistanceUseCase,
                    giveoutRepository,
                    userPreferencesRepository,
                    trueTime
                )
            }
    }
}
