/*
 * When invoked as a no-argument function, asks the presenter to show the phone dialog.
 */
package ru.renlero.flex.selfemployed.presentation.tax.checklist

class OpenSettingsAction(private val presenter: TaxCheckListPresenter) : () -> Unit {
    override fun invoke() {
        presenter.showPhoneDialog()
    }
}
