/*
 * Forwards a header background click, with its block id, to the presenter.
 */
package ru.renlero.flex.tasks.presentation.clientdelivery.detail

class HeaderBackgroundClickRef(
    private val presenter: DeliveryDetailPresenter
): (String) -> Unit {
    override fun invoke(id: String) {
        presenter.onHeaderBackgroundItemClick(id)
    }
}
