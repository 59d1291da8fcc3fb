/*
 * Adapts an optional no-argument callback into a Unit-accepting function; a null callback makes
 * each call a no-op.
 */
package app.rx2

class NullableUnitCallback(
    private val callback: (() -> Unit)?
) : Function1<Unit, Unit> {

    override fun invoke(unit: Unit) {
        callback?.invoke()
    }
}
