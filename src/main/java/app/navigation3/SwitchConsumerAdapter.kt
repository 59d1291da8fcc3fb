/*
 * RxJava Consumer that passes each value to the wrapped function; every kind value takes the same
 * path.
 */
package app.navigation3

import io.reactivex.functions.Consumer

class SwitchConsumerAdapter(private val kind: Int, private val function: (Any) -> Unit) : Consumer<Any> {
    override fun accept(t: Any) {
        when (kind) {
            0 -> function(t)
            1 -> function(t)
            else -> function(t)
        }
    }
}
