package ru.renlero.flex.flextasklist.presentation.price

import app.auth2.PlayServicesChecker
import app.events.EventHandler
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The root component's location settings check (id 1): the Play services check where Play services
 * answer (status 1), else the device's own.
 */
class PriceProviders(
    private val playServicesCheck: Provider<*>,
    private val deviceCheck: Provider<EventHandler>,
    private val playServicesChecker: Provider<*>,
    private val id: Int
) : Factory<EventHandler> {

    override fun get(): EventHandler =
        if ((playServicesChecker.get() as PlayServicesChecker).getStatus() == 1) {
            playServicesCheck.get() as EventHandler
        } else {
            deviceCheck.get()
        }
}
