package tasks.factory

import app.db.tasks.TaskStorage
import app.tasks2.CancellationTaskHandler
import ru.renlero.flex.base.data.worker.WorkerHelper
import ru.renlero.flex.base.injection.components.BaseComponent

/**
 * What the tasks module and its workers take from the application component, registered under
 * this key.
 */
interface TasksDependencies : BaseComponent.Dependencies {

    fun workerHelper(): WorkerHelper

    fun cancellationTaskHandler(): CancellationTaskHandler

    fun taskDao(): TaskStorage
}
