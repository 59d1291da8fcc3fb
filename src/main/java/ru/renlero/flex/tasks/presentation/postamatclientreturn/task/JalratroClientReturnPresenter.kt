/*
 * Drives the client return task screen. It takes the task id from navigation arguments, loads and
 * observes the task through the repository, and maps each task state to a button bar layout on the
 * view. onDetailArgs must run first, since the task id it sets is read by loading, observing and
 * navigation. The state button either opens the return screen through the router or starts the
 * task. The time action switches between a revert action and a reload, depending on whether the
 * state can be reverted.
 */
package ru.renlero.flex.tasks.presentation.postamatclientreturn.task

import io.reactivex.Completable
import io.reactivex.Flowable
import ru.renlero.flex.R
import ru.renlero.flex.common.domain.model.ResultState
import ru.renlero.flex.common.domain.model.jalratro.clientreturn.JalratroClientReturnTask
import ru.renlero.flex.navigation.core.NavAction
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.navigation.global.GiveoutNavGraphApi
import ru.renlero.flex.navigation.global.TasksNavGraphApi
import ru.renlero.flex.tasks.presentation.common.TaskInfoPresenter
import ui.button3.ButtonStyle

class JalratroClientReturnPresenter :
    TaskInfoPresenter<JalratroClientReturnTask, JalratroClientReturnView>(),
    JalratroClientReturnPresenterApi {

    override fun onStateButtonClick() {
        // States are matched by their position in the state enum
        when (task.state.ordinal) {
            // Only ordinal 3 opens the jalratro return screen; every other state goes to the
            // default handling.
            3 -> openJalratroScreen()
            else -> startTask()
        }
    }

    /**
     * Cached and fresh results both redraw the screen the same way.
     */
    override fun onTaskLoaded(task: JalratroClientReturnTask, cashed: Boolean) {
        showTaskState(task)
    }

    override fun updateTimeAction(task: JalratroClientReturnTask) {
        // The state decides whether it can be reverted, given the revert setting from the
        // interactor.
        val canRevert = task.state.canRevert(taskStateInteractor.isRevertTaskStateEnabled())
        // Example: when canRevert is true, the icon is ic_more and the action runs runStateAction;
        // when it is false, the icon is ic_danger_blue and the action reloads the task.
        val (icon, action) = if (canRevert) {
            R.drawable.ic_more to {
                runStateAction()
            }
        } else {
            R.drawable.ic_danger_blue to {
                reloadTask()
            }
        }
        // The icon and the action are picked together, so the shown icon always matches the stored
        // action.
        setStateAction(action)
        view.setActionIcon(icon)
    }

    override fun onDetailArgs(arguments: TasksNavGraphApi.TaskDetailScreen.Args) {
        setTaskId(arguments.taskId)
    }

    override fun loadTask(): Completable {
        // ignoreElement keeps only success or error and drops the loaded task.
        return taskStateInteractor.repository.loadJalratroClientReturnTask(taskId).ignoreElement()
    }

    override fun observeTask(): Flowable<ResultState<JalratroClientReturnTask>> {
        return taskStateInteractor.repository.observeTaskById(taskId)
    }

    override fun onRetry() {
        reloadTask()
    }

    private fun openJalratroScreen() {
        // The return screen receives only the task id and opens on the activity-level host.
        val navAction = NavAction.Global(
            GiveoutNavGraphApi.JalratroReturnScreen::class,
            GiveoutNavGraphApi.JalratroReturnScreen.Args(taskId)
        )
        router.start(navAction, NavHost.ACTIVITY)
    }

    private fun showTaskState(task: JalratroClientReturnTask) {
        view.apply {
            showTaskInfo(task)
            // States are matched by their position in the state enum
            when (task.state.ordinal) {
                // States 0, 1 and 3 show both buttons in the default blue style with the state
                // label. States 4 and 5 hide both buttons. State 2 hides the edit button but shows
                // a light state button. Any other ordinal leaves the bar unchanged.
                0,
                1 -> {
                    setButtonBarStyle(editBtnVisible = true, stateBtnVisible = true)
                    setStateId(getStateTextRes(task))
                }
                4 -> {
                    setButtonBarStyle(editBtnVisible = false, stateBtnVisible = false)
                }
                5 -> {
                    setButtonBarStyle(editBtnVisible = false, stateBtnVisible = false)
                }
                3 -> {
                    setButtonBarStyle(editBtnVisible = true, stateBtnVisible = true)
                    setStateId(getStateTextRes(task))
                }
                2 -> {
                    // editBtnVisible falls back to its default of false, so only the state button
                    // shows.
                    setButtonBarStyle(stateBtnVisible = true, stateBtnColor = ButtonStyle.LIGHT_WITH_BLUE_TEXT)
                    setStateId(getStateTextRes(task))
                }
            }
        }
    }
}
