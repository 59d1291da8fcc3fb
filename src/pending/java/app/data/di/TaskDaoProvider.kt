package app.data.di

import com.google.gson.internal.i_2
import app.db.tasks.TaskStore
import factory.Provider
import inject.DependencyProvider
import ru.renlero.flex.common.data.db.TasksDatabase

class TaskDaoProvider(
    private val tasksDatabaseProvider: DependencyProvider<TasksDatabase>,
) : Provider<TaskStore> {
    /**
     * Asks the database for its taskStore on every call, then passes it to i_2.f.
     */
    override fun get(): TaskStore =
        tasksDatabaseProvider.get().taskStore()
            .apply { i_2.f(this) }
}
