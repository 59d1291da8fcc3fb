/*
 * Provides a shared do-nothing callback, the default onDismiss for SheetDialogFragment.
 */
package ui.bottomsheet2

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
