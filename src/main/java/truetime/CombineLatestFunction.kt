package truetime

import io.reactivex.functions.BiFunction

/**
 * Lets a plain (Long, Long) -> Boolean lambda serve as the BiFunction combiner.
 */
class CombineLatestFunction(
    private val function: (Long, Long) -> Boolean
) : BiFunction<Long, Long, Boolean> {

    override fun apply(first: Long, second: Long): Boolean = function(first, second)
}
