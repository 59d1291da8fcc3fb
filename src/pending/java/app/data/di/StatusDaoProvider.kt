package app.data.di

import com.google.gson.internal.i_2
import app.db.tasks.NotificationsDao
import factory.Provider
import inject.DependencyProvider
import ru.renlero.flex.common.data.db.TasksDatabase

class StatusDaoProvider(
    private val tasksDatabaseProvider: DependencyProvider<TasksDatabase>,
) : Provider<NotificationsDao> {
    /**
     * Fetches notificationsDao from the database on each get. Nothing is cached in this provider.
     */
    override fun get(): NotificationsDao =
        tasksDatabaseProvider.get().notificationsDao()
            .apply { i_2.f(this) }
}
