package app.navigation3

import kotlin.Pair
import od.c_2

class PairCombinerAdapter(private val function: (Any, Any) -> Pair<Any, Any>) : c_2<Any, Any, Pair<Any, Any>> {
    /**
     * Passes both values unchanged to the function that builds the pair.
     */
    override fun apply(t1: kotlin.Any, t2: kotlin.Any) = function(t1, t2)
}
