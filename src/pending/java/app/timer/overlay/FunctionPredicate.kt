package app.timer.overlay

import functions.ObjectPredicate

class FunctionPredicate(
    function: BooleanNegator,
) : ObjectPredicate {

    /**
     * Stored as a plain function type so test delegates straight to it.
     */
    private val function: (input: Any) -> Boolean = function

    override fun test(input: Any): Boolean {
        return function(input)
    }
}
