/*
 * Adapts a Unit callback into an RxJava Consumer. Both branches of the type switch call the
 * callback, so every type value leads to the same call.
 */
package app.selfemployed.ui

import io.reactivex.functions.Consumer
import ru.renlero.tracker.sendEvent.EventManagerImpl

internal class FunctionConsumerB(val type: Int, val callback: (t: Unit) -> Unit): Consumer<Unit>{

    override fun accept(t: Unit) {
        when(type) {
            0 -> callback(t)
            else -> callback(t)
        }
    }
}
