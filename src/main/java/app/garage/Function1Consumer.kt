/*
 * Adapts a Kotlin (T) -> Unit function to an RxJava Consumer.
 */
package app.garage

import io.reactivex.functions.Consumer

class Function1Consumer<T>(val function: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        function(t)
    }

}
