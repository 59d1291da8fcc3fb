/*
 * Chooses a location provider from the platform services status: Play Services, a fallback or a
 * mock.
 */
package tracking.location

import extensions.tagOf
import dagger.internal.Preconditions
import javax.inject.Provider
import fallback.FallbackLocationProviderFactory
import location.LocationProvider
import logging.Logger
import platform.PlatformServicesResolver
import ru.renlero.flex.platformservices.fallback.data.FallbackServicesException

class LocationProviderFactory(
    private val gmsLocationProvider: Provider<LocationProvider>,
    private val mockLocationProvider: Provider<LocationProvider>,
    private val platformServicesResolver: Provider<PlatformServicesResolver>
) : Provider<LocationProvider> {

    /**
     * The fallback comes from a shared static holder rather than from the constructor.
     */
    private val fallbackLocationProvider: Provider<LocationProvider> =
        FallbackLocationProviderFactory.InstanceHolder.INSTANCE

    /**
     * All four providers are fetched before the choice, so each get() runs even for the providers
     * that are not returned.
     */
    override fun get(): LocationProvider {
        val gms = gmsLocationProvider.get()
        val fallback = fallbackLocationProvider.get()
        val mock = mockLocationProvider.get()
        val resolver = platformServicesResolver.get()
        // Status order: 0 uses Play Services, 1 and 2 fall back, 3 uses the mock provider
        val locationProvider = when (resolver.status.ordinal) {
            0 -> gms
            1, 2 -> {
                // The fallback branch sets the module tag and then passes a new
                // FallbackServicesException to the Logger.
                Logger.withTag(tagOf(LocationProviderModule))
                Logger.e(FallbackServicesException())
                fallback
            }
            3 -> mock
            else -> throw NoWhenBranchMatchedException()
        }
        // Throws if the chosen provider is null instead of returning it.
        Preconditions.checkNotNullFromProvides(locationProvider)
        return locationProvider
    }
}
