package app.task.data

import io.reactivex.Single
import io.reactivex.functions.Function
import ru.renlero.flex.common.data.entities.notifications.TaskNotificationEntity

/** Dismisses each stored task notification by its tag and passes the list on. */
class PostingIdMapper(private val repository: TaskNotificationRepository) :
    Function<List<TaskNotificationEntity>, Single<List<TaskNotificationEntity>>> {
    override fun apply(notifications: List<TaskNotificationEntity>): Single<List<TaskNotificationEntity>> = Single.fromCallable {
        notifications.forEach { repository.pushNotificationManager.deleteChannel(it.dismissTag) }
        notifications
    }
}
