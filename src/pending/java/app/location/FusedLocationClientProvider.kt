package app.location

import android.content.Context
import com.google.android.gms.location.LocationServices
import hd.c_2
import location.data.FusedLocationDataSource
import location.request.LocationRequestMapper
import location.request.ViewModelFactory
import me.a_2

class FusedLocationClientProvider(
    val contextProvider: a_2<Context>,
) : c_2<FusedLocationDataSource> {

    /**
     * The mapper comes from a shared holder, not from the constructor.
     */
    val mapperProvider: a_2<LocationRequestMapper> =
        ViewModelFactory.Holder.instance

    /**
     * Each call builds a new FusedLocationDataSource from the current context and mapper.
     */
    override fun get(): FusedLocationDataSource {
        val context = contextProvider.get()
        val mapper = mapperProvider.get()
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)

        return FusedLocationDataSource(fusedLocationClient, mapper)
    }
}
