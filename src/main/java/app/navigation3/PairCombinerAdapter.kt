/*
 * Wraps a two-argument Kotlin function as an RxJava BiFunction that returns a Pair, for use with
 * zip.
 */
package app.navigation3

import kotlin.Pair
import io.reactivex.functions.BiFunction

class PairCombinerAdapter(private val function: (Any, Any) -> Pair<Any, Any>) : BiFunction<Any, Any, Pair<Any, Any>> {
    override fun apply(t1: kotlin.Any, t2: kotlin.Any) = function(t1, t2)
}
