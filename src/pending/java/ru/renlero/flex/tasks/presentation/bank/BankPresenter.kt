package ru.renlero.flex.tasks.presentation.bank

import app.task2.TaskState
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.rxkotlin.subscribeBy
import app.tasks2.TaskCompleteInteractor
import app.rx2.withProgress
import ru.renlero.flex.R
import ru.renlero.flex.common.domain.model.ResultState
import ru.renlero.flex.common.domain.model.bank.BankTask
import ru.renlero.flex.navigation.global.TasksNavGraphApi
import ru.renlero.flex.tasks.presentation.common.TaskInfoPresenter
import ui.button3.ButtonStyle

class BankPresenter(
    private val taskCompleteInteractor: TaskCompleteInteractor
) : TaskInfoPresenter<BankTask, BankView>(), BankPresenterContract {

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
     * A task still in COMPLETING has its completion resent on start. Any other state closes the
     * screen at once.
     */
    override fun onStart3() {
        when (currentTask().state) {
            TaskState.COMPLETING -> addDestroyDisposable(
                taskCompleteInteractor.completeBankTask(taskId)
                    .prepareRequest()
                    .withProgress(progressHandler)
                    .subscribeBy(
                        onError = { handleError(it); viewState.hideProgress(); viewState.showTaskUpdated() }
                    )
            )
            else -> navigateOnClose()
        }
    }


    override fun showTask(task: BankTask, cashed: Boolean) {
        viewState.apply {
            renderTask(task)

            // INITIALIZED, PENDING and COMPLETING show the edit button. COMPLETED hides it and
            // uses the light style. CANCELED and REJECTED hide both buttons and set no state text.
            when (task.state) {
                TaskState.INITIALIZED,
                TaskState.PENDING,
                TaskState.COMPLETING -> {

                    setStateButton(
                        true,
                        true,
                        ButtonStyle.BLUE_WITH_WHITE_TEXT
                    )
                    showStateText(task.getStateTextRes())
                }
                TaskState.COMPLETED -> {
                    setStateButton(
                        false,
                        true,
                        ButtonStyle.LIGHT_WITH_BLUE_TEXT
                    )
                    showStateText(task.getStateTextRes())
                }
                TaskState.CANCELED,
                TaskState.REJECTED -> {
                    setStateButton(
                        false,
                        false,
                        ButtonStyle.BLUE_WITH_WHITE_TEXT
                    )

                }
            }
        }
    }


    override fun bindActionButton(task: BankTask) {
        val iconRes: Int
        // The isRevertTaskStateEnabled flag goes into canRevert. When revert is not allowed, the
        // button completes the task with the danger icon. Otherwise it reverts with the more icon.
        if (!task.state.canRevert(taskStateInteractor.isRevertTaskStateEnabled())) {
            iconRes = R.drawable.ic_danger_blue
            setButtonAction { completeTask() }
        } else {
            iconRes = R.drawable.ic_more
            setButtonAction { revertTask() }
        }
        viewState.setIcon(iconRes)
    }

    override fun handleArguments(arguments: TasksNavGraphApi.TaskDetailScreen.Args) {
        taskId = arguments.taskId
    }

    override fun loadTaskCompletable(): Completable {
        // The loaded task is dropped and only completion is reported. The task itself is read
        // through observeTask.
        return taskStateInteractor.repository.loadBankTask(taskId).ignoreElement()
    }

    override fun observeTask(): Flowable<ResultState<BankTask>> {
        return taskStateInteractor.repository.observeBankTask(taskId)
    }

    /**
     * Retry always runs completion again, whatever action failed.
     */
    override fun onRetry() {
        completeTask()
    }

    override fun callRecipient() {
        // With no phone number on the recipient, nothing happens.
        currentTask().recipient.phone?.let { phone ->
            viewState.callClient(phone)
        }
    }
}
