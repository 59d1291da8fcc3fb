/*
 * Drives the bank task detail screen. loadTask and observeTask fetch and stream the bank task by
 * taskId. onTaskLoaded renders the task and sets up the state button for its state. A click on
 * that button either completes an arrived task through the interactor or starts the task.
 * updateTimeAction picks the action icon by whether the state may be reverted under the current
 * setting.
 */
package ru.renlero.flex.tasks.presentation.bank

import app.task2.TaskDisplayState as TaskState
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.rxkotlin.subscribeBy
import app.tasks2.TaskCompleteInteractor
import app.rx2.ioMain
import progress.ProgressStyle
import ru.renlero.flex.R
import ru.renlero.flex.common.domain.model.ResultState
import ru.renlero.flex.common.domain.model.bank.BankTask
import ru.renlero.flex.navigation.global.TasksNavGraphApi
import ru.renlero.flex.tasks.presentation.common.TaskInfoPresenter
import ui.button3.ButtonStyle

class BankPresenter(
    private val taskCompleteInteractor: TaskCompleteInteractor
) : TaskInfoPresenter<BankTask, BankView>(), BankPresenterContract {

    /**
     * Pushes each task field to the view. The sync indicator shows while the task is not synced
     * locally. Postings are reduced to their names, and null postings are passed on as null.
     */
    private fun renderTask(task: BankTask) {
        viewState.apply {

            setSyncIndicatorVisible(!task.localIsSynced)
            showTask(task)
            showMemo(task.lastMemoText)
            showRecipient(task.recipient)
            showPostings(task.postings?.map { it.name })
            showHeader(task.type.taskTypeNameId, task.address.text,
                task.recipient.name)
            showComment(task.description)
        }
    }


    /**
     * An arrived task is completed and any other state starts the task, so the same button moves
     * the task forward.
     */
    override fun onStateButtonClick() {
        when (task.state) {
            // Runs on the io scheduler, delivers on main and shows progress meanwhile. Both error
            // and success hide progress and report the task updated; an error goes through
            // handleError first.
            TaskState.ARRIVED -> addDestroyDisposable(
                taskCompleteInteractor.completeBankTask(taskId)
                    .ioMain()
                    .showProgressCompletable(ProgressStyle.DEFAULT)
                    .subscribeBy(
                        onError = { handleError(it); viewState.hideProgress(); viewState.showTaskUpdated() },
                        onComplete = { viewState.hideProgress(); viewState.showTaskUpdated() }
                    )
            )
            else -> startTask()
        }
    }


    /**
     * setStateButton takes editBtnVisible, stateBtnVisible and stateBtnColor, in that order.
     */
    override fun onTaskLoaded(task: BankTask, cached: Boolean) {
        viewState.apply {
            renderTask(task)

            when (task.state) {
                // Active states show both buttons, the state button blue, plus the state text.
                TaskState.NOT_STARTED,
                TaskState.ON_WAY,
                TaskState.ARRIVED -> {

                    setStateButton(
                        true,
                        true,
                        ButtonStyle.BLUE_WITH_WHITE_TEXT
                    )
                    showStateText(task.getStateTextRes())
                }
                // A task with troubles hides the edit button and shows a light state button with
                // its state text.
                TaskState.HAVE_TROUBLES -> {
                    setStateButton(
                        false,
                        true,
                        ButtonStyle.LIGHT_WITH_BLUE_TEXT
                    )
                    showStateText(task.getStateTextRes())
                }
                // Ended and canceled tasks hide both buttons, and no state text is set here.
                TaskState.ENDED,
                TaskState.CANCELED -> {
                    setStateButton(
                        false,
                        false,
                        ButtonStyle.BLUE_WITH_WHITE_TEXT
                    )

                }
            }
        }
    }


    /**
     * When the state cannot revert, the icon is a danger icon and its action reloads the task.
     * Otherwise a more icon runs the state action.
     */
    override fun updateTimeAction(task: BankTask) {
        val iconRes: Int
        if (!task.state.canRevert(taskStateInteractor.isRevertTaskStateEnabled())) {
            iconRes = R.drawable.ic_danger_blue
            setStateAction { reloadTask() }
        } else {
            iconRes = R.drawable.ic_more
            setStateAction { runStateAction() }
        }
        viewState.setIcon(iconRes)
    }

    /**
     * Stores the id that loadTask, observeTask and the completion call all read.
     */
    override fun handleArguments(arguments: TasksNavGraphApi.TaskDetailScreen.Args) {
        taskId = arguments.taskId
    }

    /**
     * Drops the loaded value, so callers learn only success or failure.
     */
    override fun loadTask(): Completable {
        return taskStateInteractor.repository.loadBankTask(taskId).ignoreElement()
    }

    /**
     * Streams results for taskId wrapped in ResultState.
     */
    override fun observeTask(): Flowable<ResultState<BankTask>> {
        return taskStateInteractor.repository.observeBankTask(taskId)
    }

    override fun onRetry() {
        reloadTask()
    }

    /**
     * Does nothing when the recipient has no phone.
     */
    override fun callRecipient() {
        task.recipient.phone?.let { phone ->
            viewState.callClient(phone)
        }
    }
}
