/*
 * Immutable holder pairing a photo's uuid with its local URI and remote URL.
 */
package ru.renlero.flex.common.data.dbmodel.seller

data class SellerRejectPhotoDb(
    val uuid: String,
    val localPhotoUri: String,
    val photoUrl: String
) {
}
