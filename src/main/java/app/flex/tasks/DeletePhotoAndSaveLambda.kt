/*
 * Deletes a stored task's current photo file when the path is set and the file exists and is
 * readable, then returns the Completable that writes photoUri as the task's comment through
 * flexDao.
 */
package app.flex.tasks

import java.io.File
import ru.renlero.flex.common.data.dbmodel.flex.TaskDb

class DeletePhotoAndSaveLambda(
        val flexDao: TaskDeliveryRepository,
        val taskId: Long,
        val photoUri: String
) : (TaskDb) -> io.reactivex.Completable {

    override fun invoke(tasks: TaskDb): io.reactivex.Completable {
        val currentPhotoPath = tasks.photoInfo.uri
        if (currentPhotoPath != null) {
            val file = File(currentPhotoPath)
            // This runs eagerly inside invoke, before anyone subscribes to the returned
            // Completable.
            if (file.exists() && file.canRead()) {
                file.delete()
            }
        }
        return flexDao.flexDao.updateComment(taskId, photoUri)
    }
}
