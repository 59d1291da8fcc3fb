/*
 * Drives the principal pickup task screen. It keeps the task id given by setArguments, loads and
 * observes the principal task by that id through the task state repository, and turns each loaded
 * task into view commands. The state button either opens the giveout flow when the task is ARRIVED
 * or starts the task, and the call action dials the recipient only when a phone exists.
 */
package ru.renlero.flex.tasks.presentation.principalpickup

import ru.renlero.flex.common.domain.model.principal.PrincipalTask
import ru.renlero.flex.navigation.core.NavAction
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.navigation.global.GiveoutNavGraphApi
import ru.renlero.flex.navigation.global.TasksNavGraphApi
import ru.renlero.flex.tasks.presentation.common.TaskInfoPresenter
import app.task2.TaskDisplayState as TaskState

class PrincipalPresenter : TaskInfoPresenter<PrincipalTask, PrincipalView>(), PrincipalPresenterContract {

    /**
     * The cached flag is not used, so cached and fresh tasks refresh the view the same way.
     */
    override fun onTaskLoaded(task: PrincipalTask, cached: Boolean) {
        applyTaskState(task)
    }

    override fun onStateButtonClick() {
        when (task.state) {
            // At ARRIVED the button opens the giveout PrincipalScreen at activity level with this
            // taskId instead of advancing the state; every other state goes to startTask.
            TaskState.ARRIVED -> {
                val startScreen = GiveoutNavGraphApi.PrincipalScreen::class
                val args = GiveoutNavGraphApi.PrincipalScreen.Args(taskId)
                router.start(NavAction.Global(startScreen, args), NavHost.ACTIVITY)
            }
            else -> startTask()
        }
    }

    override fun onClientCallClick() {
        // Does nothing when the recipient has no phone.
        task.recipient.phone?.let(view::callClient)
    }

    /**
     * Only completion or failure is passed on; the loaded task itself is dropped.
     */
    override fun loadTask() = taskStateInteractor.repository.loadPrincipalTask(taskId)
        .ignoreElement()

    override fun observeTask() = taskStateInteractor.repository.observePrincipal(taskId)

    override fun setArguments(arguments: TasksNavGraphApi.TaskDetailScreen.Args) {
        taskId = arguments.taskId
    }

    /**
     * Example: ON_WAY with revert enabled shows both buttons, the state button in the default
     * BLUE_WITH_WHITE_TEXT style, and the text from getStateText; NOT_STARTED shows only the state
     * button, as the revert flag keeps its false default.
     */
    private fun applyTaskState(task: PrincipalTask) {
        with(view) {
            showTaskInfo(task)
            when (task.state) {
                TaskState.NOT_STARTED -> {
                    setStateButton(stateBtnVisible = true)
                    showStateText(getStateText(task))
                }
                TaskState.ON_WAY, TaskState.ARRIVED -> {
                    setStateButton(isRevertButtonVisible = taskStateInteractor.isRevertTaskStateEnabled(), stateBtnVisible = true)
                    showStateText(getStateText(task))
                }
                TaskState.ENDED,
                TaskState.CANCELED -> {
                    // Finished tasks hide the state button, the revert button stays hidden through
                    // its default, and no state text is set.
                    setStateButton(stateBtnVisible = false)
                }
                // The buttons are left as they are in this state
                TaskState.HAVE_TROUBLES -> Unit
            }
        }
    }
}
