package providers

import javax.inject.Provider

/** Scoped (created once) providers of the hand-built service graphs. */
object ScopedProviders {
    fun <T : Any> scoped(provider: Provider<T>): Provider<T> = dagger.internal.DoubleCheck.provider(provider)
}
