/*
 * Adds to the shared task presenter contract the two calls the client return fragment makes:
 * passing navigation arguments and retrying after a failure.
 */
package ru.renlero.flex.tasks.presentation.postamatclientreturn.task

import ru.renlero.flex.navigation.global.TasksNavGraphApi
import ru.renlero.flex.tasks.presentation.common.TaskPresenter
import ru.renlero.flex.common.domain.model.jalratro.clientreturn.JalratroClientReturnTask

interface JalratroClientReturnPresenterApi : TaskPresenter<JalratroClientReturnTask, JalratroClientReturnView> {
    fun onDetailArgs(arguments: TasksNavGraphApi.TaskDetailScreen.Args)
    fun onRetry()
}
