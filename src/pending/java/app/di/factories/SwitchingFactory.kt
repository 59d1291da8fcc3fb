package app.di.factories

import app.factory.ResourceStrings
import app.presentation.delivery.DeliveryStringsHolder
import app.settings.StateMachineEventDelegate
import app.settings.StateMachineEventsContract

class SwitchingFactory(
    val provider: javax.inject.Provider<*>,
    val id: Int,
) : dagger.internal.Factory<Any> {
    // id selects which dependency this factory builds
    override fun get(): Any = when (id) {
        // Id 0 builds the state machine delegate; any other id builds the strings holder. The
        // provider must yield the matching type, or the cast throws.
        0 ->
            StateMachineEventDelegate(activityStateMachineRepository = provider.get() as StateMachineEventsContract)
        else ->
            DeliveryStringsHolder(strings = provider.get() as ResourceStrings)
    }
}
