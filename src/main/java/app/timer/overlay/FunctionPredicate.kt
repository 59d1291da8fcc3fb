/*
 * Adapts BooleanNegator to an RxJava Predicate, so test passes only when its input is false.
 */
package app.timer.overlay

import io.reactivex.functions.Predicate as ObjectPredicate

class FunctionPredicate(
    function: BooleanNegator,
) : ObjectPredicate<Any> {

    private val function: (input: Any) -> Boolean = function

    override fun test(input: Any): Boolean {
        return function(input)
    }
}
