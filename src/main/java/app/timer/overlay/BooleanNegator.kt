/*
 * Casts its argument to Boolean and returns the negation. Other input throws ClassCastException.
 */
package app.timer.overlay

object BooleanNegator : (Any) -> Boolean {

    override fun invoke(state: Any): Boolean {
        return !(state as Boolean)
    }
}
