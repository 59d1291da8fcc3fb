package app.contextproviders

import android.content.Context
import javax.inject.Provider
import truetime.TrueTimePreferences

/**
 * The root component's context-bound bindings by id: 1 is the stored server time (TrueTimePreferences).
 */
class ContextBoundProviders<T>(private val contextProvider: Provider<Context>, private val id: Int) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = when (id) {
        1 -> TrueTimePreferences(contextProvider.get()) as T
        else -> throw AssertionError(id)
    }
}
