/*
 * Holds one reject photo of a seller task, keeping a local URI and a remote URL.
 */
package ru.renlero.flex.common.data.entities.seller

import java.util.UUID

class SellerRejectPhotoEntity {
    companion object {
        const val TABLE_NAME = "SellerRejectPhoto"
    }

    /**
     * Each new instance gets a fresh random UUID string.
     */
    var uuid: String = UUID.randomUUID().toString()
    var taskId: Long = -1L
    var localPhotoUri: String = ""
    var photoUrl: String = ""
}
