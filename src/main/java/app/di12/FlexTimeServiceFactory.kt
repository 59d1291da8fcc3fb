/*
 * Assembles a TrueTimeManager from eight providers, resolving each one inside get() and passing
 * the results by position to the constructor. Two of the providers are stored as star-projected
 * Provider<*> and are cast to ClockService and DataSource only when get() runs. A wrong binding
 * therefore compiles and constructs fine, and fails later as a ClassCastException on the first
 * get(). The root component refers to this class as ObserverDelegatesProvider.
 */
package app.di12

import app.factory.ModuleProviderFactory
import app.valmezo.PlayerControl
import app.settings.StateMachineEventsApi
import app.settings.UserSettingsProvider
import app.truetime.Dismissible
import app.truetime.TrueTimeManager
import dagger.internal.Factory
import javax.inject.Provider
import source.DataSource
import time.ClockService
import time2.TrueTimeInitializer
import time2.TrueTimeInteractor
import truetime2.TrueTimeInitializerFactory
import truetime2.TrueTimeUseCaseFactory

class FlexTimeServiceFactory(
    repositoryProvider: Provider<out Dismissible>,
    trueTimeInitializerProvider: TrueTimeInitializerFactory,
    trueTimeInteractorProvider: TrueTimeUseCaseFactory,
    stateMachineInteractorProvider: Provider<StateMachineEventsApi>,
    trueTimeProvider: ModuleProviderFactory,
    reportRepositoryProvider: Provider<*>,
    userPreferencesRepositoryProvider: Provider<UserSettingsProvider>,
    valmeZoInteractorProvider: Provider<PlayerControl>,
) : Factory<TrueTimeManager> {

    val repositoryProvider: Provider<out Dismissible> = repositoryProvider

    val trueTimeInitializerProvider: Provider<TrueTimeInitializer> = trueTimeInitializerProvider

    val trueTimeInteractorProvider: Provider<out TrueTimeInteractor> = trueTimeInteractorProvider

    val stateMachineInteractorProvider: Provider<StateMachineEventsApi> = stateMachineInteractorProvider

    /**
     * Held as Provider<*>, so get() must cast its value to ClockService.
     */
    val trueTimeProvider: Provider<*> = trueTimeProvider

    /**
     * Also untyped; its value must be a DataSource, or the cast in get() throws.
     */
    val reportRepositoryProvider: Provider<*> = reportRepositoryProvider

    val userPreferencesRepositoryProvider: Provider<UserSettingsProvider> = userPreferencesRepositoryProvider

    val valmeZoInteractorProvider: Provider<PlayerControl> = valmeZoInteractorProvider

    /**
     * The providers are called in argument order, so building one dependency, with any side
     * effects it has, happens before the next is requested.
     */
    override fun get(): TrueTimeManager = TrueTimeManager(
        repositoryProvider.get(),
        trueTimeInitializerProvider.get(),
        trueTimeInteractorProvider.get(),
        stateMachineInteractorProvider.get(),
        trueTimeProvider.get() as ClockService,
        reportRepositoryProvider.get() as DataSource,
        userPreferencesRepositoryProvider.get(),
        valmeZoInteractorProvider.get(),
    )
}

/**
 * The root component's name for this factory.
 */
typealias ObserverDelegatesProvider = FlexTimeServiceFactory
