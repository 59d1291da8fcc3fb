/*
 * Passes only elapsed times above zero, which drops the -1 unset default.
 */
package truetime

object PositiveLongPredicate : (Long) -> Boolean {
    override fun invoke(elapsedTime: Long) = elapsedTime > 0L
}
