package ru.renlero.flex.tasks.presentation.postamatclientreturn.task

import ru.renlero.flex.navigation.global.TasksNavGraphApi
import ru.renlero.flex.tasks.presentation.common.TaskPresenter

interface JalratroClientReturnPresenterApi : TaskPresenter {
    /**
     * Sets the task id that the presenter's load and observe calls read afterwards.
     */
    fun onDetailArgs(arguments: TasksNavGraphApi.TaskDetailScreen.Args)
    fun onRetry()
}
