/*
 * Drives the seller pickup task screen. openTaskDetail sets taskId, and loadTask and observeTask
 * then use it to reach the repository. onTaskLoaded turns the task's state into button and
 * state-text settings on the view. onStateButtonClick either starts the task or opens certificate
 * scanning. Before starting, ReassignmentGuard is checked against the current true time to decide
 * whether the suggestion screen opens, and onSuggestionAccepted passes that time back to it.
 */
package ru.renlero.flex.tasks.presentation.seller.task

import ui.button3.ButtonStyle
import app.delivery3.ReassignmentGuard
import ru.renlero.flex.R
import ru.renlero.flex.common.domain.model.seller.SellerPickupTask
import ru.renlero.flex.navigation.core.NavAction
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.navigation.global.ScanningNavGraphApi
import ru.renlero.flex.navigation.global.TasksNavGraphApi
import ru.renlero.flex.tasks.navigation.TasksNavGraph
import ru.renlero.flex.tasks.presentation.common.TaskInfoPresenter

class SellerPickupPresenter(
    private val sellerPickupSuggestionInteractor: ReassignmentGuard,
) : TaskInfoPresenter<SellerPickupTask, SellerPickupView>(), SellerPickupPresenterContract {

    private fun showPickupSuggestion() {
        // The task type's name is filled into the header title as a format argument. The finished
        // string goes to the suggestion screen as its argument.
        val nestedFormat = stringProvider.getString(task().type.taskTypeNameId)
        val provider = stringProvider.getString(R.string.seller_pickup_suggestion_header_title, nestedFormat)
        router.start(
            NavAction.Local(
                TasksNavGraph.SellerPickupSuggestionScreen,
                TasksNavGraph.SellerPickupSuggestionScreen.SellerPickupSuggestionArgs(provider)
            ),
            NavHost.FRAGMENT
        )
    }

    override fun onStateButtonClick() {
        // branches follow the declaration order of the task state enum
        when (task().state.ordinal) {
            1 -> {
                // The suggestion does not block the flow: startTask runs right after, whether or
                // not the screen was opened.
                if (!sellerPickupSuggestionInteractor.isReassignAllowed(trueTime.currentDate().time)) {
                    showPickupSuggestion()
                }
                startTask()
            }

            // At state ordinal 3 the button does not change state. It opens the certificate scan
            // screen on the activity host, passing the task ID and the type name.
            3 -> {
                router.start(
                    NavAction.Global(
                        ScanningNavGraphApi.SellerCertificateScanScreen::class,
                        ScanningNavGraphApi.SellerCertificateScanScreen.Args(taskId, task().type.name)
                    ),
                    NavHost.ACTIVITY
                )
            }

            else -> startTask()
        }
    }

    override fun openTaskDetail(arguments: TasksNavGraphApi.TaskDetailScreen.Args) {
        taskId = arguments.taskId
    }

    override fun onCallRecipientClick() {
        val phone = task().recipient.phone
        // If the recipient has no phone, the tap does nothing.
        if (phone != null) viewState.callClient(phone)
    }

    /**
     * ignoreElement drops the loaded task, so this reports only completion or error.
     */
    override fun loadTask() = taskStateInteractor.repository.loadSellerTask(taskId).ignoreElement()

    override fun observeTask() = taskStateInteractor.repository.observeSellerTask(taskId)

    override fun onTaskLoaded(task: SellerPickupTask, cached: Boolean) {
        applyTaskState(task)
    }

    private fun applyTaskState(task: SellerPickupTask) {
        viewState.showTask(task)
        // branches follow the declaration order of the task state enum
        when (task.state.ordinal) {
            0 -> {
                viewState.showActionButton(isRevertButtonVisible = false)
                viewState.showStateText(getStateText(task))
            }

            1 -> {
                viewState.showActionButton(isRevertButtonVisible = taskStateInteractor.isRevertTaskStateEnabled())
                viewState.showStateText(getStateText(task))
            }

            2 -> {
                // Ordinal 2 keeps the default hidden revert button but restyles the state button
                // to light with blue text.
                viewState.showActionButton(stateBtnColor = ButtonStyle.LIGHT_WITH_BLUE_TEXT)
                viewState.showStateText(getStateText(task))
            }

            3 -> {
                viewState.showActionButton(isRevertButtonVisible = taskStateInteractor.isRevertTaskStateEnabled())
                viewState.showStateText(getStateText(task))
            }

            4, 5 -> {
                // Ordinals 4 and 5 hide both buttons and do not set state text. Any other ordinal
                // gets only showTask.
                viewState.showActionButton(isRevertButtonVisible = false, stateBtnVisible = false)
            }
        }
    }

    override fun onBackPressed() = router.back()
    override fun onSuggestionAccepted() {
        // The guard gets the same true-time value type that isReassignAllowed is checked with in
        // onStateButtonClick.
        sellerPickupSuggestionInteractor.markReassigned(trueTime.currentDate().time)
    }
}
