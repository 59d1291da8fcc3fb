package app.contextproviders

import android.content.Context
import app.factory.ResourceStrings
import javax.inject.Provider
import order.OrderUiMapper
import truetime.TrueTimePreferences

/**
 * The root component's context-bound bindings by id: 0 is the orders' UI mapper (from the string resources),
 * 1 the stored server time (TrueTimePreferences, from the context).
 */
class ContextBoundProviders<T>(private val contextProvider: Provider<*>, private val id: Int) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = when (id) {
        0 -> OrderUiMapper(contextProvider.get() as ResourceStrings) as T
        1 -> TrueTimePreferences(contextProvider.get() as Context) as T
        else -> throw AssertionError(id)
    }
}
