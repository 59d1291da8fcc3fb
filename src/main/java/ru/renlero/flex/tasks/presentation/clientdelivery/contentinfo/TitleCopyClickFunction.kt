/*
 * Turns a CharSequence callback into a call to the presenter's title-copy handler.
 */
package ru.renlero.flex.tasks.presentation.clientdelivery.contentinfo

class TitleCopyClickFunction(
    private val presenter: CyreVexPresenter
) : (CharSequence) -> Unit {
    override fun invoke(value: CharSequence) {
        presenter.onTitleCopyClick(value)
    }
}
