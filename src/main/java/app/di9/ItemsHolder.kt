package app.di9

import ru.renlero.flex.common.data.dbmodel.delivery.DeliveryToDoorImageDb
import ru.renlero.flex.common.domain.model.delivery.PhotoUploadState

/** The upload state of the photo of an order left at the door, from the stored image and whether its upload still runs. */
class ItemsHolder {
    fun map(image: DeliveryToDoorImageDb, uploading: Boolean): PhotoUploadState = when {
        image.photoUrl.isNotBlank() -> PhotoUploadState.DONE
        image.localPhotoUri.isBlank() -> PhotoUploadState.NOT_STARTED
        uploading -> PhotoUploadState.IN_PROGRESS
        else -> PhotoUploadState.FAILURE
    }
}
