package app.data.di

import dagger.internal.Preconditions
import app.db.tasks.TaskStore
import javax.inject.Provider
import javax.inject.Provider as DependencyProvider
import ru.renlero.flex.common.data.db.TasksDatabase

class TaskDaoProvider(
    private val tasksDatabaseProvider: DependencyProvider<TasksDatabase>,
) : Provider<TaskStore> {
    /**
     * Asks the database for its taskStore on every call, then passes it to Preconditions.checkNotNullFromProvides.
     */
    override fun get(): TaskStore =
        tasksDatabaseProvider.get().taskStore()
            .apply { Preconditions.checkNotNullFromProvides(this) }
}
