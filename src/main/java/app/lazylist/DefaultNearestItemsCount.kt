/*
 * Supplies the fixed count 30 to any caller expecting an Int-producing function.
 */
package app.lazylist

internal object DefaultNearestItemsCount : () -> Int {

    override fun invoke(): Int = 30
}
