package truetime

import od.c_2

/**
 * Lets a plain (Long, Long) -> Boolean lambda serve as the c_2 combiner.
 */
class CombineLatestFunction(
    private val function: (Long, Long) -> Boolean
) : c_2<Long, Long, Boolean> {

    override fun apply(first: Long, second: Long): Boolean = function(first, second)
}
