package ui.bottomsheet2

/**
 * Dismisses the bottom sheet when invoked
 */
internal class DismissSheetAction(
    private val sheet: SheetDialogFragment,
) : () -> Unit {
    override fun invoke() {
        // Tolerates state loss, so a close click after state save won't throw.
        sheet.dismissAllowingStateLoss()
    }
}
