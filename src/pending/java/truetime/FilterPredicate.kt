package truetime

import od.q_2

/**
 * Lets a plain (T) -> Boolean lambda be passed to filter().
 */
class FilterPredicate<T>(
    private val function: (T) -> Boolean
) : q_2<T> {

    override fun test(t: T): Boolean = function(t)
}
