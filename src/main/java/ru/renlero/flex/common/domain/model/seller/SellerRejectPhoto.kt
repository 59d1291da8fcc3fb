package ru.renlero.flex.common.domain.model.seller

/**
 * A photo taken for a seller pickup rejection: the local file until it is uploaded, then its url.
 */
data class SellerRejectPhoto(
    val uuid: String,
    val localPhotoUri: String,
    val photoUrl: String
)
