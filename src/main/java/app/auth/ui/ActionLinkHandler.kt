/*
 * Closes the sheet first, then notifies the view model's link listener and passes the clicked link
 * string to its link handler.
 */
package app.auth.ui

import sheet.SheetView

internal class ActionLinkHandler(
    private val sheet: SheetView,
    private val fragment: ContextProvider
) : (String) -> Unit {
    override fun invoke(actionLink: String) {
        sheet.dismiss()
        val viewModel = fragment.viewModel
        viewModel.linkListener.onLinkClicked()
        viewModel.linkHandler.handle(actionLink)
    }
}
