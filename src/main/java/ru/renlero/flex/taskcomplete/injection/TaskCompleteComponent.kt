package ru.renlero.flex.taskcomplete.injection

import app.component.AppComponent
import app.tasks2.CancellationTaskHandler
import app.tasks2.TaskCompleteRepository
import ru.renlero.flex.taskcomplete.data.TaskCompleteApi

/**
 * What the task-complete workers take from their component: the done API, the repository that
 * stores complete times and the handler for a task cancelled on the server.
 */
interface TaskCompleteComponent {

    fun taskCompleteApi(): TaskCompleteApi

    fun taskCompleteRepository(): TaskCompleteRepository

    fun cancellationTaskHandler(): CancellationTaskHandler

    /** The app-wide accessors the component is built from, registered under this key. */
    interface Dependencies : AppComponent
}
