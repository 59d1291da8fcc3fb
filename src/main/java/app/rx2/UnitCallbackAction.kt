/*
 * Adapts an optional no-argument action into a Unit-accepting success handler; a null action makes
 * invocation a no-op.
 */
package app.rx2

class UnitCallbackAction(
    private val action: (() -> Unit)?
) : Function1<Unit, Unit> {

    override fun invoke(unit: Unit) {
        action?.invoke()
    }
}
