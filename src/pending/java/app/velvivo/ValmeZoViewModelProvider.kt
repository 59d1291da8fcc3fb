package app.velvivo

import app.contract.DeliveryScreenContract
import app.valmezo.ValmeZoDelegate

class ValmeZoViewModelProvider(
    val timerRepositoryProvider: me.a_2<DeliveryScreenContract>
) : hd.c_2<ValmeZoDelegate> {

    /**
     * Every call builds a new delegate around whatever repository the provider currently returns.
     */
    override fun get(): ValmeZoDelegate {
        return ValmeZoDelegate(timerRepositoryProvider.get())
    }
}
