package ru.renlero.flex.tasks

import androidx.room.Room
import app.tasks2.CancellationTaskHandler
import background.BackgroundTestApp
import io.reactivex.Completable
import ru.renlero.flex.base.data.worker.WorkerHelper
import ru.renlero.flex.common.data.db.TasksDatabase
import tasks.factory.TasksDependencies

/**
 * The application component's tasks part over the stand-in backend. A task cancelled on the
 * server is passed on as the worker's error (the app's handler keeps it in the task store).
 */
open class TasksTestApp : BackgroundTestApp(), TasksDependencies {

    override fun getServices(): Map<Class<*>, Any> = super.getServices() + (TasksDependencies::class.java to this)

    val database by lazy { Room.inMemoryDatabaseBuilder(this, TasksDatabase::class.java).allowMainThreadQueries().build() }

    override fun taskDao() = database.taskStorage()

    override fun workerHelper() = WorkerHelper(workManager(), workerPreferences())

    override fun cancellationTaskHandler() = object : CancellationTaskHandler {
        override fun handleError(taskId: Long, throwable: Throwable): Completable = Completable.error(throwable)
    }
}
