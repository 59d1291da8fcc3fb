/*
 * Drives the client-return task detail screen on top of TaskInfoPresenter. It loads and observes
 * the return task by taskId through the repository, and each time a task arrives it sends button
 * visibility, button style and state text to the view state. onArgumentsReceived must set taskId
 * before loadTask, observeTask or navigation run, since all of them read it. The state button
 * starts the task, or opens the return screen once the task is ARRIVED. The action icon switches
 * between a trouble action and the state action, depending on whether the state can be reverted.
 */
package ru.renlero.flex.tasks.presentation.clientreturn.task

import ui.button3.ButtonStyle
import app.task2.TaskDisplayState
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.rxkotlin.subscribeBy
import ru.renlero.flex.R
import ru.renlero.flex.common.domain.model.ResultState
import ru.renlero.flex.common.domain.model.clientreturn.ClientReturnTask
import ru.renlero.flex.navigation.core.NavAction
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.navigation.global.GiveoutNavGraphApi.ReturnScreen
import ru.renlero.flex.navigation.global.TasksNavGraphApi
import ru.renlero.flex.tasks.presentation.common.TaskInfoPresenter
import app.task2.TaskDisplayState as TaskState

class ReturnPresenter : TaskInfoPresenter<ClientReturnTask, ReturnTaskViewState>(), ReturnTaskView {

    /**
     * The cashed flag is not used, so cached and fresh tasks are rendered the same way.
     */
    override fun onTaskLoaded(task: ClientReturnTask, cashed: Boolean) {
        showTaskState(task)
    }

    /**
     * ignoreElement drops the fetched ranges, so only a failure has an effect, and it goes to
     * showError.
     */
    private fun loadTimeRanges() {
        addDisposable(
            taskStateInteractor.requestToClientInteractor.getTimeRanges(taskId)
                .ignoreElement()
                .subscribeBy(::showError)
        )
    }

    /**
     * Completes when the repository load finishes; the loaded value itself is discarded here.
     */
    override fun loadTask(): Completable =
        with(taskStateInteractor) {
            repository.loadReturnTask(taskId)
                .ignoreElement()
        }

    override fun observeTask(): Flowable<ResultState<ClientReturnTask>> {
        return taskStateInteractor.repository.observeReturnTask(taskId)
    }

    override fun onArgumentsReceived(arguments: TasksNavGraphApi.TaskDetailScreen.Args) {
        taskId = arguments.taskId
    }

    /**
     * A retry opens the task-trouble flow instead of loading again.
     */
    override fun onRetry() {
        openTaskTrouble()
    }

    override fun updateTimeAction(task: ClientReturnTask) {
        // canRevert gets the feature flag. When the state cannot be reverted, the icon shows
        // danger and a tap opens trouble; otherwise the more icon runs the state action.
        val icon = if (!task.state.canRevert(taskStateInteractor.isRevertTaskStateEnabled())) {
            setStateAction { openTaskTrouble() }
            R.drawable.ic_danger_blue
        } else {
            setStateAction { runStateAction() }
            R.drawable.ic_more
        }

        viewState.setActionIcon(icon)
    }

    private fun showTaskState(task: ClientReturnTask) {
        with(viewState) {
            showTask(task, trueTime)
            // NOT_STARTED, HAVE_TROUBLES and ARRIVED show the edit button and state text. ENDED
            // and CANCELED hide both buttons and set no text. ON_WAY keeps the default hidden edit
            // button and uses a light state button. Any other state leaves the view unchanged.
            when (task.state) {
                TaskState.NOT_STARTED,
                TaskState.HAVE_TROUBLES -> {
                    setActionButtons(isEditBtnVisible = true)
                    setStateText(getStateText(task))
                }
                TaskState.ARRIVED -> {
                    setActionButtons(isEditBtnVisible = true)
                    setStateText(getStateText(task))
                }
                TaskState.ENDED -> {
                    setActionButtons(
                        isEditBtnVisible = false,
                        stateBtnVisible = false
                    )
                }
                TaskState.CANCELED -> {
                    setActionButtons(
                        isEditBtnVisible = false,
                        stateBtnVisible = false
                    )
                }
                TaskState.ON_WAY -> {
                    setActionButtons(
                        stateBtnColor = ButtonStyle.LIGHT_WITH_BLUE_TEXT
                    )
                    viewState.setStateText(getStateText(task))
                }
                else -> {
                    // Nothing
                }
            }
        }
    }

    /**
     * Starts the return screen as a global action in the activity host, for the same taskId.
     */
    private fun performNavigation() {
        val action = NavAction.Global(
            ReturnScreen::class,
            ReturnScreen.Args(taskId = taskId)
        )
        router.start(action, NavHost.ACTIVITY)
    }

    /**
     * Only ARRIVED navigates; every other state calls startTask.
     */
    override fun onStateButtonClick() {
        when (task.state) {
            TaskState.ARRIVED -> performNavigation()
            else -> startTask()
        }
    }

    /**
     * No call is made when the recipient has no phone.
     */
    override fun showRecipientPhone() {
        task.recipient.phone?.let {
            viewState.callClient(it)
        }
    }
}
