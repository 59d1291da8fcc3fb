/*
 * Forwards a picture click's photo URL to the presenter for preview.
 */
package ru.renlero.flex.tasks.presentation.clientdelivery.detail

class PictureClickRef(
    private val presenter: DeliveryDetailPresenter
) : (String) -> Unit {
    override fun invoke(photoUrl: String) {
        presenter.onPictureClick(photoUrl)
    }
}
