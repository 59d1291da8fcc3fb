package ru.renlero.flex.tasks.presentation.clientreturn.task

import ui.button3.ButtonStyle
import extensions.unwrapResult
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
import taskstate.TaskState

class ReturnPresenter : TaskInfoPresenter<ClientReturnTask, ReturnTaskViewState>(), ReturnTaskView {

    /**
     * Cached and fresh loads render the same way.
     */
    override fun onTaskLoaded(task: ClientReturnTask, cashed: Boolean) {
        showTaskState(task)
    }

    override fun loadTask() {
        addDisposable(
            taskStateInteractor.requestToClientInteractor.execute(taskId)
                .unwrapResult()
                .subscribeBy(::showError)
        )
    }

    override fun createLoadTaskCompletable(): Completable =
        with(taskStateInteractor) {
            repository.loadReturnTask(taskId)
                .ignoreElement()
        }

    override fun createLoadTaskFlow(): Flowable<ResultState<ClientReturnTask>> {
        return taskStateInteractor.repository.observeReturnTask(taskId)
    }

    override fun onArgumentsReceived(arguments: TasksNavGraphApi.TaskDetailScreen.Args) {
        taskId = arguments.taskId
    }

    /**
     * Retry opens the problem menu instead of reloading the task.
     */
    override fun onRetry() {
        showProblemMenu()
    }

    override fun setupActionButton(task: ClientReturnTask) {
        // A task that cannot be reverted gets the danger icon and the problem menu; otherwise the
        // action opens the more menu.
        val icon = if (!task.state.canRevert(taskStateInteractor.isTaskCanRevert)) {
            actionClickListener = { showProblemMenu() }
            R.drawable.ic_danger_blue
        } else {
            actionClickListener = { showMoreMenu() }
            R.drawable.ic_more
        }

        viewState.setActionIcon(icon)
    }

    private fun showTaskState(task: ClientReturnTask) {
        with(viewState) {
            showTask(task, clockService)
            // Any state not listed leaves the buttons and state text as they were.
            when (task.state) {
                TaskState.NEW,
                TaskState.FAILED -> {
                    setActionButtons(isEditBtnVisible = true)
                    setStateText(getStateText(task))
                }
                TaskState.IN_ROUTE -> {
                    setActionButtons(isEditBtnVisible = true)
                    setStateText(getStateText(task))
                }
                // Delivered and returned tasks hide both buttons.
                TaskState.DELIVERED -> {
                    setActionButtons(
                        isEditBtnVisible = false,
                        stateBtnVisible = false
                    )
                }
                TaskState.RETURNED -> {
                    setActionButtons(
                        isEditBtnVisible = false,
                        stateBtnVisible = false
                    )
                }
                // The edit button stays hidden through the default, and only the state button's
                // style changes.
                TaskState.PROCESSING -> {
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

    private fun performNavigation() {
        val action = NavAction.Global(
            ReturnScreen::class,
            ReturnScreen.Args(taskId = taskId)
        )
        router.start(action, NavHost.ACTIVITY)
    }

    override fun onStart() {
        // Only an in-route task opens the return screen, in the activity host; every other state
        // runs the regular action click.
        when (currentTask.state) {
            TaskState.IN_ROUTE -> performNavigation()
            else -> onActionClick()
        }
    }

    override fun showRecipientPhone() {
        // With no phone number, nothing is dialed.
        currentTask.recipient.phone?.let {
            viewState.callClient(it)
        }
    }
}
