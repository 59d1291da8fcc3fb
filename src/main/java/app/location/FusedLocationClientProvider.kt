/*
 * Dagger factory that builds a new FusedLocationDataSource on each get() call from the fused
 * location client for the injected Context and a request mapper.
 */
package app.location

import android.content.Context
import com.google.android.gms.location.LocationServices
import dagger.internal.Factory
import location.data.FusedLocationDataSource
import location.request.LocationRequestMapper
import location.request.ViewModelFactory
import javax.inject.Provider

class FusedLocationClientProvider(
    val contextProvider: Provider<Context>,
) : Factory<FusedLocationDataSource> {

    /**
     * Unlike the context, the mapper is not passed in but read from a shared holder instance.
     */
    val mapperProvider: Provider<LocationRequestMapper> =
        ViewModelFactory.InstanceHolder.INSTANCE

    override fun get(): FusedLocationDataSource {
        val context = contextProvider.get()
        val mapper = mapperProvider.get()
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)

        return FusedLocationDataSource(fusedLocationClient, mapper)
    }
}
