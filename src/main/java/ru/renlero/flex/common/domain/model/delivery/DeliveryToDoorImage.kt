/*
 * Pairs a remote photo URL with a local photo path and picks one of them to use.
 */
package ru.renlero.flex.common.domain.model.delivery

import java.io.File

data class DeliveryToDoorImage(
    var localPhotoUri: String,
    var photoUrl: String
) {
    val actualTaskToCaltaDexUrl: String?
        get() = when {
            // The remote URL wins; a local path counts only if its file exists, otherwise the
            // result is null.
            photoUrl.isNotEmpty() -> photoUrl
            localPhotoUri.isNotEmpty() && File(localPhotoUri).exists() -> localPhotoUri
            else -> null
        }
}
