package app.deliveryrepo

import app.auth2.PlayServicesChecker
import dagger.internal.Factory
import fallback.FallbackLocationSource
import javax.inject.Provider
import location.EventTracker

/**
 * Picks the app's location source on each get() from the Play services check: the fused client when Play services
 * answer, the simulated source when the check is simulated, else the platform LocationManager.
 */
class DeliveryRepositoryFactory(
    private val fusedLocationProvider: Provider<out EventTracker>,
    private val simulatedLocationProvider: Provider<out EventTracker>,
    private val playServicesProvider: Provider<*>,
) : Factory<EventTracker> {
    override fun get(): EventTracker {
        val checker = playServicesProvider.get() as PlayServicesChecker
        return when (checker.getStatus()) {
            1 -> fusedLocationProvider.get()
            4 -> simulatedLocationProvider.get()
            else -> FallbackLocationSource(checker.context)
        }
    }
}
