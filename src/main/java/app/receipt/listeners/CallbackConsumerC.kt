/*
 * Adapts a Boolean callback into an RxJava Consumer that forwards each value.
 */
package app.receipt.listeners

import io.reactivex.functions.Consumer

class CallbackConsumerC(val callback: (t: Boolean) -> Unit): Consumer<Boolean> {

    override fun accept(t: Boolean) {
        callback(t)
    }
}
