package app.di.factories

import app.factory.ResourceStrings
import app.presentation.delivery.DeliveryStringsHolder
import app.settings.StateMachineEventDelegate
import app.settings.StateMachineEventsContract

class SwitchingFactory<T>(
    val provider: javax.inject.Provider<*>,
    val id: Int,
) : dagger.internal.Factory<T> {
    // id selects which dependency this factory builds
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = when (id) {
        // Id 0 builds the state machine delegate; any other id builds the strings holder. The
        // provider must yield the matching type, or the cast throws.
        0 ->
            StateMachineEventDelegate(repository = provider.get() as StateMachineEventsContract)
        else ->
            DeliveryStringsHolder(stringProvider = provider.get() as ResourceStrings)
    } as T
}

/**
 * The root component's name for this factory with id 0: the activity state machine interactor.
 */
typealias ActivityStateProviders = SwitchingFactory<app.settings.StateMachineEventsApi>
