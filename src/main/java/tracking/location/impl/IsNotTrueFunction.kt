/*
 * Negates a Boolean, so as a predicate it keeps only false values.
 */
package tracking.location.impl

object IsNotTrueFunction : (Boolean) -> Boolean {
    override fun invoke(value: Boolean) = !value
}
