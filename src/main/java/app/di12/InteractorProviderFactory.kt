package app.di12

import app.push.token.PushTokenLogoutHandler
import dagger.internal.Factory
import javax.inject.Provider
import push2.PushTokenManager

/**
 * id 0 wraps the push token manager in the handler that refreshes the token on logout.
 */
class InteractorProviderFactory<T>(val provider: Provider<*>, val id: Int) : Factory<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = when (id) {
        0 -> PushTokenLogoutHandler(provider.get() as PushTokenManager)
        else -> throw AssertionError(id)
    } as T
}
