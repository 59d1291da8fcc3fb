/*
 * Adapts a Kotlin (T) -> Boolean lambda into an RxJava Predicate for filter().
 */
package truetime

import io.reactivex.functions.Predicate

class FilterPredicate<T>(
    private val function: (T) -> Boolean
) : Predicate<T> {

    override fun test(t: T & Any): Boolean = function(t)
}
