/*
 * Wraps a two-argument Kotlin function as an RxJava BiFunction that produces a list.
 */
package app.navigation3

import io.reactivex.functions.BiFunction

class ListBiFunctionAdapter(private val function: (Any, Any) -> List<Any>) : BiFunction<Any, Any, List<Any>> {
    override fun apply(t1: kotlin.Any, t2: kotlin.Any) = function(t1, t2)
}
