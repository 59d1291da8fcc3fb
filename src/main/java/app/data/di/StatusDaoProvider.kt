/*
 * Hands out the notifications DAO of the TasksDatabase that the injected provider yields, failing
 * fast on null.
 */
package app.data.di

import dagger.internal.Preconditions
import app.db.tasks.NotificationsDao
import javax.inject.Provider
import javax.inject.Provider as DependencyProvider
import ru.renlero.flex.common.data.db.TasksDatabase

class StatusDaoProvider(
    private val tasksDatabaseProvider: DependencyProvider<TasksDatabase>,
) : Provider<NotificationsDao> {
    /**
     * The database provider is asked again on each call, so whether callers share one DAO follows
     * that provider's scoping.
     */
    override fun get(): NotificationsDao =
        tasksDatabaseProvider.get().notificationsDao()
            .apply { Preconditions.checkNotNullFromProvides(this) }
}
