/*
 * When invoked as a no-argument function, tells the presenter that retry was clicked.
 */
package ru.renlero.flex.selfemployed.presentation.tax.checklist

class ClearErrorAction(private val presenter: TaxCheckListPresenter) : () -> Unit {
    override fun invoke() {
        presenter.onRetryClicked()
    }
}
