/*
 * For a stored task, deletes its current photo file when the path is set and the file exists and
 * is readable. Then it returns the GiveoutRepository store update that saves photoUri as the
 * task's comment.
 */
package app.flex.tasks

import java.io.File
import ru.renlero.flex.common.data.dbmodel.flex.TaskDb

class UpdatePhotoLambda(
        val flexDao: GiveoutRepository,
        val taskId: Long,
        val photoUri: String
) : (TaskDb) -> io.reactivex.Completable {

    override fun invoke(tasks: TaskDb): io.reactivex.Completable {
        val currentPhotoPath = tasks.photoInfo.uri
        // The deletion runs when invoke is called, which in getScanResult happens once per emitted
        // task and before the update is subscribed.
        if (currentPhotoPath != null) {
            val file = File(currentPhotoPath)
            if (file.exists() && file.canRead()) {
                file.delete()
            }
        }
        return flexDao.flexDao.updateComment(taskId, photoUri)
    }
}
