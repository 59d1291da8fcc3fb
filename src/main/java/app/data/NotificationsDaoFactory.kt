package app.data

import app.db.tasks.NotificationsDao
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import ru.renlero.flex.common.data.db.TasksDatabase

/**
 * The root component's notifications DAO, read from the tasks database on each get().
 */
class NotificationsDaoFactory(private val databaseProvider: Provider<TasksDatabase>) : Factory<NotificationsDao> {
    override fun get(): NotificationsDao {
        val dao = databaseProvider.get().notificationsDao()
        Preconditions.checkNotNullFromProvides(dao)
        return dao
    }
}
