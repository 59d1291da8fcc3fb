/*
 * Pairs a photo's local URI string with its remote URL string.
 */
package ru.renlero.flex.common.data.dbmodel.delivery

data class DeliveryToDoorImageDb(
    var localPhotoUri: String,
    var photoUrl: String
)
