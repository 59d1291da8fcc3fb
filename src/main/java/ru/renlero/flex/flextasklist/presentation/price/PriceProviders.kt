package ru.renlero.flex.flextasklist.presentation.price

import app.auth2.PlayServicesChecker
import app.events.EventHandler
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Picks the location settings check on each get() from the Play services check (as the location source is picked in
 * app.deliveryrepo.DeliveryRepositoryFactory): Play services' settings client when they answer, else the simulated
 * check. id is the component's binding number.
 */
class PriceProviders(
    private val settingsClientCheck: Provider<*>,
    private val simulatedCheck: Provider<*>,
    private val playServicesProvider: Provider<*>,
    private val id: Int,
) : Factory<EventHandler> {
    override fun get(): EventHandler {
        val checker = playServicesProvider.get() as PlayServicesChecker
        return (if (checker.getStatus() == 1) settingsClientCheck.get() else simulatedCheck.get()) as EventHandler
    }
}
