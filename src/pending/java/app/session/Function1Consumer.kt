package app.session

import ld.c_2
import od.g_2

/**
 * Adapts a [LogoutCompletionHandler] to a consumer.
 */
class Function1Consumer(val function: LogoutCompletionHandler) : g_2<Any?> {

    override fun accept(t: Any?) {
        // Casts the item to c_2?, so any other non-null type throws.
        function(t as c_2?)
    }
}
