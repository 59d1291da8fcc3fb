/*
 * Builds one of two services chosen by serviceId, using two wrapped providers. Id 0 builds
 * WorkerTaskSource from a WorkerHelper (first provider) and a Context (second). Any other id
 * builds LocationSettingsChecker from a Context (first) and a LocationRequestMapper (second). The
 * two providers swap roles between branches, so callers must wire them to match the id.
 */
package app.service.di

import android.content.Context
import app.userban.WorkerTaskSource
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.SettingsClient
import javax.inject.Provider
import javax.inject.Provider as DependencyProvider
import location.data.LocationSettingsChecker
import location.request.LocationRequestMapper
import ru.renlero.flex.base.data.worker.WorkerHelper

class ServiceFactory(
    private val provider: DependencyProvider<*>,
    secondProvider: Provider<*>,
    private val serviceId: Int,
) : Provider<Any?> {
    private val secondProvider: DependencyProvider<*> = secondProvider

    override fun get(): Any {
        return when (serviceId) {
            0 ->
                WorkerTaskSource(
                    provider.get() as WorkerHelper,
                    secondProvider.get() as Context,
                )
            else -> {
                val context = provider.get() as Context
                val mapper = secondProvider.get() as LocationRequestMapper
                // LocationServices.getSettingsClient gives the Google Play services client that
                // checks the device's location settings. The checker pairs it with the mapper, and
                // a new one is made on each call.
                val settingsClient: SettingsClient = LocationServices.getSettingsClient(context)
                LocationSettingsChecker(settingsClient, mapper)
            }
        }
    }
}
