package app.receipt.listeners

import ac.d_2
import io.reactivex.functions.Consumer

/**
 * Adapts a Kotlin lambda to RxJava's Consumer so it can be passed to subscribe.
 */
class CallbackConsumer(val callback: (t: d_2) -> Unit): Consumer<d_2> {

    override fun accept(t: d_2) {
        callback(t)
    }
}
