/*
 * Dagger factory where kind selects the product: 0 yields an empty set, and any other value builds
 * a CarBrandSearchController from the repository the source provider returns.
 */
package app.di.empty

import app.carbrand.CarBrandRepository
import app.carbrand.CarBrandSearchController as CarBrandSearchControllerImpl
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class SetProvider<T>(val source: Any, val kind: Int) : Factory<T> {
    /**
     * The cast to T is unchecked, so kind must match the T the caller expects.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = when (kind) {
        0 -> {
            val set = emptySet<Any>()
            Preconditions.checkNotNullFromProvides(set)
            set
        }
        else -> CarBrandSearchControllerImpl(
            (source as Provider<*>).get() as CarBrandRepository
        )
    } as T
}
