/*
 * Wraps an optional no-argument callback as a Unit-taking function; a null callback does nothing.
 */
package app.rx2

class UnitCallbackLambda(private val callback: (() -> Unit)?) : (Unit) -> Unit {

  override fun invoke(p1: Unit) {
    callback?.invoke()
  }
}
