/*
 * Drives the task screen for a delivery-to-door task on top of TaskInfoPresenter, which supplies
 * task, view, taskId, router and tasksDetailInteractor. initWithArgs sets the task id, and
 * loadTask and observeTask supply the interactor streams. Each task that arrives goes through
 * onTaskLoaded, which fetches status history for fresh data, remembers the first order's
 * idAndTaskId and binds the view. The ordinal of task.state picks the button bar style, and the
 * state button either opens the delivery-to-door screen or starts the task. Other handlers cover
 * client calls under a call prohibition, the time-reassigned flow and arrival-time ranges.
 */
package ru.renlero.flex.tasks.presentation.clienttodoor.task

import ui.button3.ButtonStyle
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.renlero.flex.R
import ru.renlero.flex.common.domain.model.ResultState
import ru.renlero.flex.common.domain.model.delivery.DeliveryTask
import ru.renlero.flex.navigation.core.NavAction
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.navigation.global.GiveoutNavGraphApi
import ru.renlero.flex.navigation.global.TasksNavGraphApi
import ru.renlero.flex.tasks.navigation.TasksNavGraph
import ru.renlero.flex.tasks.presentation.common.TaskInfoPresenter
import app.settings.UserSettingsProvider
import timber.log.Timber
import utils.tag
import util.toSingleResult

class DeliveryToDoorPresenter(
    private val userPreferencesRepository: UserSettingsProvider
) : TaskInfoPresenter<DeliveryTask, DeliveryToDoorTaskViewState>(), DeliveryToDoorTaskView {

    /**
     * This is the override the base class calls. The private loadTask(Long) below is a different
     * overload that fetches status history.
     */
    override fun loadTask(): Completable
        = tasksDetailInteractor.observeTaskLoad(taskId)

    /**
     * Holds the last known value so that a task arriving with no orders keeps the previous one.
     */
    private var lastIdAndTaskId: String = ""

    /**
     * Fire-and-forget load on the io scheduler. Errors are only logged, and the subscription is
     * disposed when the presenter is destroyed.
     */
    private fun loadTask(taskId: Long) {
        val request = tasksDetailInteractor.tasksNotificationRepository.loadStatusHistory(taskId)
            .subscribeOn(Schedulers.io())
        Timber.tag(tag())
        disposeOnDestroy(request.subscribeBy(onError = Timber.Forest::e))
    }

    private fun showWarnings() {
        if (task.isPremium) {
            view.showPremiumIcon()
        }
        if (task.recipient.isCallProhibited) {
            view.showCallProhibitedIcon()
        }
    }

    private fun openDeliveryToDoorScreen() {
        val global = NavAction.Global(
            GiveoutNavGraphApi.DeliveryToDoorScreen::class,
            GiveoutNavGraphApi.DeliveryToDoorScreen.Args(taskId)
        )
        router.start(global, NavHost.ACTIVITY)
    }

    private fun bindTask(task: DeliveryTask) {
        showWarnings()
        val taskView = view
        taskView.showTask(task, trueTime)
        // Button and state text are chosen by the position of the task state in its enum
        when (task.state.ordinal) {
            // For example, ordinal 2 gives the light style with blue text and updates the state
            // text. Ordinals 4 and 5 hide the edit button and leave the earlier state text in
            // place. Ordinals above 5 change nothing.
            0, 1 -> {
                taskView.setButtonBarStyle(editBtnVisible = true)
                taskView.setStateText(getStateText(task))
            }
            2 -> {
                taskView.setButtonBarStyle(stateBtnColor = ButtonStyle.LIGHT_WITH_BLUE_TEXT)
                taskView.setStateText(getStateText(task))
            }
            3 -> {
                taskView.setButtonBarStyle(editBtnVisible = true)
                taskView.setStateText(getStateText(task))
            }
            4, 5 -> taskView.setButtonBarStyle(editBtnVisible = false)
        }
    }

    override fun onTaskLoaded(task: DeliveryTask, cashed: Boolean) {
        Timber.tag(tag())
        val message = buildString {
            append("DeliveryToDoorPresenter.handleTask - task ${task.id}, ")
            append("state ${task.state}, ")
            append("orders state ${task.orders.map { it.state.name }}")
        }
        Timber.i(message)
        // Cached emissions skip the history request, so it is only made for freshly loaded data.
        if (!cashed) loadTask(task.id)
        val idAndTaskId = task.orders.firstOrNull()?.idAndTaskId ?: lastIdAndTaskId
        lastIdAndTaskId = idAndTaskId
        bindTask(task)
    }

    override fun onStateButtonClick() {
        Timber.tag(tag())
        val message = buildString {
            append("DeliveryToDoorPresenter.onStateButtonClick - ")
            append("task ${task.id} ${task.state}, ")
            append("orders ${task.orders.map { it.state }}")
        }
        Timber.i(message)
        // Only the fourth task state opens the delivery-to-door screen
        when (task.state.ordinal) {
            // Ordinal 3 opens the screen in the activity host. Every other state goes to startTask
            // from the base class.
            3 -> {
                openDeliveryToDoorScreen()
            }
            else -> {
                startTask()
            }
        }
    }

    override fun onClientCallClick(ignoreProhibitionIfNeeded: Boolean) {
        // Passing true skips the prohibition check. With a null phone, nothing happens and no
        // dialog is shown.
        if (ignoreProhibitionIfNeeded || !task.recipient.isCallProhibited) {
            task.recipient.phone?.let {
                view.callClient(it)
            }
        } else {
            view.showCallProhibitedDialog()
        }
    }

    override fun updateTimeAction(task: DeliveryTask) {
        // If the time was reassigned and the state cannot be reverted, for example
        // isTimeReassigned true with canRevert false, the reassign notice and the danger icon are
        // chosen. Otherwise the actions chooser and the "more" icon are used.
        val (clickAction, iconResId) = if (task.isTimeReassigned &&
            !task.state.canRevert(
                tasksDetailInteractor.isRevertTaskStateEnabled()
            )
        ) {
            { showTimeReassignInfo() } to R.drawable.ic_danger_blue
        } else {
            {
                showTaskActions()
            } to R.drawable.ic_more
        }

        // The chosen lambda is stored and runs later, on the state action click.
        setStateAction(clickAction)
        view.setStateIcon(iconResId)
    }

    override fun initWithArgs(arguments: TasksNavGraphApi.TaskDetailScreen.Args) {
        setTaskId(arguments.taskId)
    }

    override fun onArrivalTimeInfoCloseClick() {
        disposeOnDestroy(
            tasksDetailInteractor.requestToClientInteractor.deleteTimeRanges(taskId)
                .toSingleResult()
                .subscribeBy(onError = ::showError)
        )
    }

    override fun observeTask(): Flowable<ResultState<DeliveryTask>> {
        return tasksDetailInteractor.observeNotifiedTask(taskId)
    }

    override fun onSendArrivalTimeRequestClick() {
        val local = NavAction.Local(
            TasksNavGraph.TimeRangeScreen,
            TasksNavGraph.TimeRangeScreen.TimeRangeArgs(taskId)
        )
        // Unlike the delivery-to-door screen, which starts in the activity host, the time range
        // screen opens in the fragment host.
        router.start(local, NavHost.FRAGMENT)
    }

    override fun onTimeReassignedClick() {
        val repository = tasksDetailInteractor.repository
        // andThen subscribes to the reset only after the send completes. If the send fails, the
        // reset never runs and the error is shown.
        disposeOnDestroy(
            repository.sendTimeReassigned(taskId)
                .andThen(repository.resetTimeReassigned(taskId))
                .toSingleResult()
                .subscribeBy(onError = ::showError)
        )
    }

    override fun onReassignInfoClick() {
        showTimeReassignInfo()
    }

    /** The reassigned time's notice: the courier confirms before the reassignment is sent. */
    private fun showTimeReassignInfo() = view.showTimeReassignInfo()

    /** The edit button's usual chooser: revert, reassign, trouble. */
    private fun showTaskActions() = runStateAction()
}
