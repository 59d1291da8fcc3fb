/*
 * Sends a clicked URL to the view model's router to open, then clears validation.
 */
package app.auth.ui

class UrlLinkClickHandler(
    private val viewModel: EntryViewModel
) : Function1<String, Unit> {
    override fun invoke(url: String) {
        viewModel.router.openUrl(url)
        viewModel.clearValidation()
    }
}
