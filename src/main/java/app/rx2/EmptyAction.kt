/*
 * A shared no-op function object for any parameter that expects a () -> Unit callback.
 */
package app.rx2

public object EmptyAction : () -> Unit {
    override fun invoke(): Unit = Unit
}
