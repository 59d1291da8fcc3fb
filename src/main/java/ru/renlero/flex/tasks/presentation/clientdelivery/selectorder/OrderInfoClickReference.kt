/*
 * Turns an order-info tap, given as name and key, into a presenter callback.
 */
package ru.renlero.flex.tasks.presentation.clientdelivery.selectorder

class OrderInfoClickReference(private val presenter: SelectOrderPresenter) : (String, String) -> Unit {
    override fun invoke(name: String, idAndTaskId: String) {
        presenter.onOrderInfoClick(name, idAndTaskId)
    }
}
