/*
 * Creates a fresh TaskPushProcessor on each get call from the PostingApi supplied by its provider.
 */
package tasks.factory

import app.delivery3.PostingApi
import dagger.internal.Factory
import javax.inject.Provider
import push.TaskPushProcessor

class TasksNotificationUseCaseFactory(
    private val tasksNotificationRepositoryProvider: Provider<PostingApi>
) : Factory<TaskPushProcessor> {
    override fun get(): TaskPushProcessor {
        val repository = tasksNotificationRepositoryProvider.get()
        return TaskPushProcessor(repository)
    }
}
