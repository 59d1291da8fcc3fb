package ru.renlero.flex.taskcomplete.injection

import app.component.AppComponent
import app.tasks2.CancellationTaskHandler
import app.tasks2.TaskCompleteRepository
import ru.renlero.flex.taskcomplete.data.TaskCompleteApi

/**
 * What the completion workers take from the task-complete graph.
 */
interface TaskCompleteComponent {

    fun taskCompleteApi(): TaskCompleteApi

    fun taskCompleteRepository(): TaskCompleteRepository

    fun cancellationTaskHandler(): CancellationTaskHandler

    /**
     * The app-wide accessors the graph is built from, looked up under this key.
     */
    interface Dependencies : AppComponent
}
