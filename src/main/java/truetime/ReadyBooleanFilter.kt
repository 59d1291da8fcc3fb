/*
 * Passes only true values, so init() reacts only to a raised re-init flag.
 */
package truetime

object ReadyBooleanFilter : (Boolean) -> Boolean {
    override fun invoke(isStarted: Boolean) = isStarted
}
