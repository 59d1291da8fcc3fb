/*
 * When invoked as a no-argument function, asks the presenter to open the notifications screen.
 */
package ru.renlero.flex.selfemployed.presentation.tax.checklist

class NotificationsButtonClickFunction(private val presenter: TaxCheckListPresenter) : () -> Unit {
    override fun invoke() {
        presenter.openNotifications()
    }
}
