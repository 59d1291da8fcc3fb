/*
 * When invoked as a no-argument function, passes the stored phone to the presenter's bind-by-phone
 * handler.
 */
package ru.renlero.flex.selfemployed.presentation.tax.checklist

class CallPhoneAction(
    private val presenter: TaxCheckListPresenter,
    private val phone: String
) : () -> Unit {
    override fun invoke() {
        presenter.onBindByPhoneClicked(phone)
    }
}
