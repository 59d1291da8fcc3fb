/*
 * Identity Boolean function: returns its input, so as a filter it keeps only true.
 */
package app.receipt.listeners

internal object TrueBooleanLambdaC: (Boolean) -> Boolean {

    override fun invoke(event: Boolean): Boolean {
        return event
    }
}
