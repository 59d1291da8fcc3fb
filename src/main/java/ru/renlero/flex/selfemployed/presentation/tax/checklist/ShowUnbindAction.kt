/*
 * When invoked as a no-argument function, calls the presenter's unbind-click handler.
 */
package ru.renlero.flex.selfemployed.presentation.tax.checklist

class ShowUnbindAction(private val presenter: TaxCheckListPresenter) : () -> Unit {
    override fun invoke() {
        presenter.onUnbindClicked()
    }
}
