/*
 * RxJava Function that applies the wrapped function and casts its result by kind: single source
 * for 0, observable source for 1, Boolean for any other kind.
 */
package app.navigation3

import io.reactivex.SingleSource
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class SwitchValueMapper(private val kind: Int, private val function: (Any) -> Any) : Function<Any, Any> {
    override fun apply(t: kotlin.Any) =
        when (kind) {
            0 -> function(t) as SingleSource<Any>
            1 -> function(t) as ObservableSource<Any>
            else -> function(t) as Boolean
        }
}
