/*
 * Saves task notification records and reloads tasks after their card postings are removed, both
 * through the task storage.
 */
package app.task.data

import app.db.tasks.TaskStorage
import app.delivery3.PostingApi
import app.notify2.NotificationChannels
import io.reactivex.Completable
import ru.renlero.flex.common.data.entities.notifications.TaskNotificationEntity

class TaskNotificationRepository(
        val tasksDao: TaskStorage,
        val pushNotificationManager: NotificationChannels
) : PostingApi {

    override fun updateStatus(taskId: Long, messageTag: String) {
        // Each call saves an entity built from the task id, with the message tag stored as its
        // dismiss tag.
        tasksDao.saveTaskNotification(TaskNotificationEntity().apply {
            this.taskId = taskId
            this.dismissTag = messageTag
        })
    }

    override fun loadStatusHistory(taskId: Long): Completable {
        val taskIds = setOf(taskId)
        // Result items are discarded, and the task query starts only after the delete-and-map step
        // completes.
        return tasksDao.deleteCardPostingsByIds(taskIds).flatMap(PostingIdMapper(this)).ignoreElement()
                .andThen(tasksDao.queryTasksByIds(taskIds))
    }

}
