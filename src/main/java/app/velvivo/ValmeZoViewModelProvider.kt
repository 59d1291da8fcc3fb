/*
 * Creates a new ValmeZoDelegate on each get(), passing it the DeliveryScreenContract resolved from
 * the injected provider.
 */
package app.velvivo

import app.contract.DeliveryScreenContract
import app.valmezo.ValmeZoDelegate

class ValmeZoViewModelProvider(
    val timerRepositoryProvider: javax.inject.Provider<DeliveryScreenContract>
) : dagger.internal.Factory<ValmeZoDelegate> {

    override fun get(): ValmeZoDelegate {
        return ValmeZoDelegate(timerRepositoryProvider.get())
    }
}
