package app.data

import app.db.tasks.TaskStore
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import ru.renlero.flex.common.data.db.TasksDatabase

/**
 * The root component's task store (the tasks database's flex DAO), read from the database on each get().
 */
class TasksLocalStorageFactory(private val databaseProvider: Provider<TasksDatabase>) : Factory<TaskStore> {
    override fun get(): TaskStore {
        val store = databaseProvider.get().flexDao()
        Preconditions.checkNotNullFromProvides(store)
        return store
    }
}
