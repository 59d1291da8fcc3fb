/*
 * Invoking it passes the stored photo URL to the adapter's listener, if one is set.
 */
package ru.renlero.flex.tasks.presentation.seller.rejectinfo

class PhotoItemClick(
    private val photoAdapter: SellerRejectPhotoAdapter,
    private val photoUrl: String
) : () -> Unit {

    override fun invoke() {
        photoAdapter.photoUrlListener?.invoke(photoUrl)
    }
}
