/*
 * Bundles a task id, an image string and a timestamp.
 */
package ru.renlero.flex.taskcomplete.data.model.request.seller

data class SellerRejectPhotoRequest(
    val taskId: Long,
    val image: String,
    val timestamp: String
)
