/*
 * Serves two bindings chosen by id. id 0 wraps a Set<Initializer> in AppInitializers. Any other id
 * creates the GarageApi service from a Retrofit instance.
 */
package app.di12

import app.startup3.AppInitializers
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit
import ru.renlero.flex.base.data.Initializer
import ru.renlero.flex.vehicle.data.api.GarageApi

class VehicleModuleFactory<T>(retrofitProvider: Provider<*>, id: Int) : Factory<T> {

    val id: Int = id

    val retrofitProvider: Provider<*> = retrofitProvider

    // The id selects which of the two bindings this factory builds.
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = when (id) {
        0 -> {
            // Because of erasure, this cast checks only that the value is a Set, not the types of
            // its elements.
            val initializers = retrofitProvider.get() as Set<Initializer>
            AppInitializers(initializers)
        }
        else -> {
            // Retrofit.create builds a proxy for the interface, and a new one is made on every
            // get() call.
            val api: GarageApi = (retrofitProvider.get() as Retrofit).create(GarageApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api
        }
    } as T
}
