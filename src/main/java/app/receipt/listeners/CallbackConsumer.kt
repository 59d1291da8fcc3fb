/*
 * Adapts a Kotlin function into an RxJava Consumer, handing each after-text-change event straight
 * to the callback.
 */
package app.receipt.listeners

import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent
import io.reactivex.functions.Consumer

class CallbackConsumer(val callback: (t: TextViewAfterTextChangeEvent) -> Unit): Consumer<TextViewAfterTextChangeEvent> {

    override fun accept(t: TextViewAfterTextChangeEvent) {
        callback(t)
    }
}
