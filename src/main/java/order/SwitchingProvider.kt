package order

import javax.inject.Provider
import truetime.TrueTimeComponentImpl
import truetime.TrueTimePreferences

/**
 * The component's bindings by id: 1 is the stored server time (TrueTimePreferences).
 */
class SwitchingProvider<T>(private val component: TrueTimeComponentImpl, private val id: Int) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = when (id) {
        1 -> TrueTimePreferences(component.dependencies.appContext()) as T
        else -> throw AssertionError(id)
    }
}
