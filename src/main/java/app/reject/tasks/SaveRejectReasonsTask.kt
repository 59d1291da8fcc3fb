/*
 * Stores the seller reject reasons and reject photos for one task. Each RejectReason becomes a
 * SellerRejectReasonEntity carrying the task id, its rmsId as id and its name as description. Each
 * photo URI becomes a SellerRejectPhotoEntity with the task id and local photo URI.
 */
package app.reject.tasks

import ru.renlero.flex.common.data.entities.seller.SellerRejectPhotoEntity
import ru.renlero.flex.common.data.entities.seller.SellerRejectReasonEntity
import ru.renlero.flex.common.domain.model.reason.RejectReason

class SaveRejectReasonsTask(
    private val reasons: Set<RejectReason>,
    private val repository: TaskTroubleRepository,
    private val taskId: Long,
    private val rejectPhotoUrls: List<String>
) : Runnable {
    override fun run() {
        val entities = ArrayList<SellerRejectReasonEntity>()
        for (reason in reasons) {
            entities.add(
                SellerRejectReasonEntity()
                    .apply {
                        this.taskId = this@SaveRejectReasonsTask.taskId
                        this.id = reason.rmsId
                        this.description = reason.name
                    }
            )
        }
        repository.tasksDao.apply {
            // The delete with setOf(taskId) runs before the insert, so that it cannot remove the
            // rows just added; the photo table uses the same order below.
            deleteSellerRejectReasonsByIds(setOf(taskId))
            insertSellerRejectReasons(entities)
        }
        val photoEntities = ArrayList<SellerRejectPhotoEntity>()
        for (uri in rejectPhotoUrls) {
            photoEntities.add(
                SellerRejectPhotoEntity()
                    .apply {
                        this.taskId = this@SaveRejectReasonsTask.taskId
                        localPhotoUri = uri
                    }
            )
        }
        repository.tasksDao.apply {
            // Runs even when rejectPhotoUrls is empty, in which case an empty list is inserted.
            deleteSellerRejectPhotosByIds(setOf(taskId))
            insertSellerRejectPhotos(photoEntities)
        }
    }
}
