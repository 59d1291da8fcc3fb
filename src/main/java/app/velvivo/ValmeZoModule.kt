package app.velvivo

import app.contract.DeliveryScreenContract

/** Holds the one timer repository shared by the app and the timer service. */
object ValmeZoModule {
    @JvmStatic
    var valmeZoRepository: DeliveryScreenContract? = null
}
