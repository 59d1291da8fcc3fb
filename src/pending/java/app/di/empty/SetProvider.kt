package app.di.empty

import app.carbrand.CarBrandRepository
import app.carbrand.CarBrandSearchControllerImpl
import binding.Factory
import com.google.gson.internal.i_2
import inject.Provider

class SetProvider(val source: Any, val kind: Int) : Factory<Any> {
    /**
     * Kind 0 yields an empty set; any other kind casts source to a CarBrandRepository provider.
     */
    override fun get(): Any = when (kind) {
        0 -> {
            val set = emptySet<Any>()
            i_2.f(set)
            set
        }
        else -> CarBrandSearchControllerImpl(
            (source as Provider<*>).get() as CarBrandRepository
        )
    }
}
