/*
 * Serves two unrelated bindings from one class, chosen by id. id 0 wraps a PushTokenManager in a
 * PushTokenLogoutHandler. Any other id wraps a StateMachineEventsApi in a FakeLocationInterceptor.
 */
package app.di12

import app.push.token.PushTokenLogoutHandler
import app.settings.StateMachineEventsApi
import dagger.internal.Factory
import javax.inject.Provider
import app.fakelocation.FakeLocationInterceptor
import push2.PushTokenManager

/**
 * The cast to T is unchecked, so T must match the branch that id selects; a mismatch fails only
 * where the caller uses the result.
 */
class PushModuleFactory<T>(pushApiProvider: Provider<*>, id: Int) : Factory<T> {

    val id: Int = id

    val pushApiProvider: Provider<*> = pushApiProvider

    // The id selects which of the two bindings this factory builds.
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = when (id) {
        0 -> {
            // With id 0 the provider must yield a PushTokenManager, or this cast throws.
            val pushTokenManager = pushApiProvider.get() as PushTokenManager
            PushTokenLogoutHandler(pushTokenManager)
        }
        else -> {
            val stateMachineEventsApi = pushApiProvider.get() as StateMachineEventsApi
            FakeLocationInterceptor(stateMachineEventsApi)
        }
    } as T
}

/**
 * The root component's name for this factory.
 */
typealias InteractorProviderFactory<T> = PushModuleFactory<T>
