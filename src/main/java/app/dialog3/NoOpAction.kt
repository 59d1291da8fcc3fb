/*
 * A do-nothing callback, used as the default dismiss action.
 */
package app.dialog3

internal object NoOpAction : Function0<Unit> {

    override fun invoke() = Unit
}
