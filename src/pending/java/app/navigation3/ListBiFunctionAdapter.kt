package app.navigation3

import od.c_2

class ListBiFunctionAdapter(private val function: (Any, Any) -> List<Any>) : c_2<Any, Any, List<Any>> {
    /**
     * Passes both arguments unchanged to the wrapped function and returns its list.
     */
    override fun apply(t1: kotlin.Any, t2: kotlin.Any) = function(t1, t2)
}
