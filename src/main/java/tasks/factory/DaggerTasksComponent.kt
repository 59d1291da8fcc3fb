package tasks.factory

import dagger.internal.Preconditions
import ru.renlero.flex.tasks.data.TasksApi

/**
 * The tasks component the background workers build from their dependencies (the generated
 * Dagger class, written by hand): the dependencies themselves and the tasks API over their
 * Retrofit.
 */
class DaggerTasksComponent(@JvmField val dependencies: TasksDependencies) {

    fun tasksApi(): TasksApi =
        Preconditions.checkNotNullFromProvides(dependencies.retrofit().create(TasksApi::class.java))
}
