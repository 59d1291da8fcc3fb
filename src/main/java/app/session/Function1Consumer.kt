package app.session

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * Adapts a [LogoutCompletionHandler] to a consumer.
 */
class Function1Consumer(val function: LogoutCompletionHandler) : Consumer<Any?> {

    override fun accept(t: Any?) {
        // Casts the item to Disposable?, so any other non-null type throws.
        function(t as Disposable?)
    }
}
