/*
 * When invoked as a no-argument function, asks the presenter to load the next page.
 */
package ru.renlero.flex.selfemployed.presentation.tax.checklist

class ReloadChecksAction(private val presenter: TaxCheckListPresenter) : () -> Unit {
    override fun invoke() {
        presenter.loadNextPage()
    }
}
