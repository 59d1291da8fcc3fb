/*
 * Presenter for a client delivery task screen: it takes the task id from the navigation arguments,
 * loads and observes the task through tasksDetailInteractor, and redraws the view on each load. A
 * state button click is routed by task state: ARRIVED asks OrderSelection which screen comes next,
 * and other states start the task. The time action shows either a warning icon that resends the
 * time reassignment or the usual menu icon. Every Rx subscription is registered with
 * addDestroyDisposable, and taskId must be set by initFromArguments before any load or send.
 */
package ru.renlero.flex.tasks.presentation.clientdelivery.task

import ui.button3.ButtonStyle
import app.rx2.ioMain as foregroundResult
import extensions.tagOf
import io.reactivex.rxkotlin.subscribeBy
import orderselection.OrderSelectionRouter as OrderSelection
import orderselection.OrderSelectionRouter.OrderSelectionResult
import app.settings.UserSettingsProvider
import app.task2.TaskDisplayState

import ru.renlero.flex.R
import ru.renlero.flex.common.domain.model.delivery.DeliveryTask
import ru.renlero.flex.navigation.core.NavAction
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.navigation.global.GiveoutNavGraphApi
import ru.renlero.flex.navigation.global.TasksNavGraphApi
import ru.renlero.flex.tasks.domain.exceptions.WrongTaskStateException
import ru.renlero.flex.tasks.navigation.TasksNavGraph
import ru.renlero.flex.tasks.presentation.common.TaskInfoPresenter

/**
 * Implements DeliveryView, the interface the screen uses to call into its presenter.
 */
class DeliveryPresenter(
    private val userPreferencesRepository: UserSettingsProvider
) : TaskInfoPresenter<DeliveryTask, DeliveryTaskView>(), DeliveryView {

    override fun onTimeReassignConfirmed() {
        sendTimeReassigned()
    }

    /**
     * A reassigned time wins only when the state cannot be reverted: isTimeReassigned true with
     * canRevert false gives the danger icon and a resend action, while isTimeReassigned true with
     * canRevert true gives the menu icon and runStateAction.
     */
    override fun updateTimeAction(task: DeliveryTask) {
        val iconId = with(task) {
            when {
                isTimeReassigned && !state.canRevert(tasksDetailInteractor.isRevertTaskStateEnabled()) -> {
                    setStateAction { sendTimeReassigned() }
                    R.drawable.ic_danger_blue
                }
                else -> {
                    setStateAction { runStateAction() }
                    R.drawable.ic_more
                }
            }
        }
        view.setIcon(iconId)
    }

    override fun openTimeRange() {
        val action = NavAction.Local(
            TasksNavGraph.TimeRangeScreen,
            TasksNavGraph.TimeRangeScreen.TimeRangeArgs(taskId)
        )
        router.start(action, NavHost.FRAGMENT)
    }

    /**
     * andThen makes the reset run only after the send completes; if the send fails, the reset is
     * skipped and the error goes to showError.
     */
    override fun sendTimeReassigned() {
        val repository = tasksDetailInteractor.repository
        addDestroyDisposable(
            repository.sendTimeReassigned(taskId).andThen(
                repository.resetTimeReassigned(taskId)
            ).foregroundResult().subscribeBy(::showError)
        )
    }

    /**
     * Only the task id is taken, and observeTask, loadTask and refreshTask all rely on it.
     */
    override fun initFromArguments(arguments: TasksNavGraphApi.TaskDetailScreen.Args) {
        taskId = arguments.taskId
    }

    override fun onStateButtonClick(btnText: String) {
        timber.log.Timber.Forest.tag(tagOf(this))
        timber.log.Timber.Forest.i(buildString {
            append("DeliveryPresenter.onStateButtonClick(btnText) - ")
            append("task ${task.id}, button_text - $btnText")
        })
        onStateButtonClick()
    }

    /**
     * With useSecureCode set and conditions not ignored, the confirm dialog appears instead of a
     * call; otherwise a null recipient phone does nothing.
     */
    override fun callRecipient(ignoreConditions: Boolean) {
        when {
            !ignoreConditions && task.useSecureCode -> view.showGiveoutConfirmDialog()
            else -> task.recipient.phone?.let { phone -> view.callClient(phone) }
        }
    }

    override fun onStateButtonClick() {
        timber.log.Timber.Forest.tag(tagOf(this))
        timber.log.Timber.Forest.i(buildString {
            append("DeliveryPresenter.onStateButtonClick - ")
            append("task ${task.id} ${task.state}, ")
            append("orders ${task.orders.map { it.state }}")
        })
        // The ARRIVED and ENDED checks only log a WrongTaskStateException and then carry on.
        // Because all() is true for an empty list, an ARRIVED task with no orders is logged too.
        when (task.state) {
            TaskDisplayState.ARRIVED -> {
                if (task.orders.all { it.isDone }) {
                    val exception =
                        WrongTaskStateException("Detected click on state button for ARRIVED task with all done orders")
                    timber.log.Timber.Forest.tag(tagOf(this))
                    timber.log.Timber.Forest.e(exception)
                }
                navigateToNextStep()
            }
            TaskDisplayState.ENDED -> {
                val exception = WrongTaskStateException("Detected click on state button for ENDED task")
                timber.log.Timber.Forest.tag(tagOf(this))
                timber.log.Timber.Forest.e(exception)
                startTask()
            }
            else -> startTask()
        }
    }

    private fun navigateToNextStep() {
        // Giveout and age confirmation open global screens, order selection and legal entity info
        // open local ones, and all four use the activity host. NotVerified shows an error and
        // NoOrders is ignored.
        when (val result = OrderSelection.chooseOrderAction(task.orders, !task.isLegal)) {
            is OrderSelectionResult.Giveout -> {
                val action = NavAction.Global(
                    GiveoutNavGraphApi.GiveoutScreen::class,
                    GiveoutNavGraphApi.GiveoutScreen.Args(result.orderIdAndTaskId)
                )
                router.start(action, NavHost.ACTIVITY)
            }
            is OrderSelectionResult.AgeConfirmation -> {
                val action = NavAction.Global(
                    GiveoutNavGraphApi.AgeConfirmationScreen::class,
                    GiveoutNavGraphApi.AgeConfirmationScreen.Args(result.orderIdAndTaskId)
                )
                router.start(action, NavHost.ACTIVITY)
            }
            is OrderSelectionResult.SelectOrder -> {
                val action = NavAction.Local(
                    TasksNavGraph.SelectOrderScreen,
                    TasksNavGraphApi.SelectOrderScreen.Args(result.taskId)
                )
                router.start(action, NavHost.ACTIVITY)
            }
            is OrderSelectionResult.LegalEntityInfo -> {
                val action = NavAction.Local(
                    TasksNavGraph.LegalEntityInfoScreen,
                    TasksNavGraph.LegalEntityInfoScreen.LegalEntityInfoArgs(result.taskId)
                )
                router.start(action, NavHost.ACTIVITY)
            }
            OrderSelectionResult.NotVerified -> {
                view.showCantGiveoutError()
            }
            OrderSelectionResult.NoOrders -> Unit /* do nothing */
        }
    }

    private fun hasAnyDoneOrder() = task.orders.any { it.isDone }

    /**
     * Only the error path is handled here.
     */
    override fun refreshTask() {
        val observable = tasksDetailInteractor.getDeliveryOrders(taskId)
        addDestroyDisposable(observable.foregroundResult().subscribeBy(::showError))
    }

    override fun observeTask() = tasksDetailInteractor.observeNotifiedTask(taskId)

    override fun loadTask() = tasksDetailInteractor.observeTaskLoad(taskId)

    /**
     * Status history is loaded only when the task is not cashed, so a cached result skips the
     * network history load.
     */
    override fun onTaskLoaded(task: DeliveryTask, cashed: Boolean) {
        timber.log.Timber.Forest.tag(tagOf(this))
        timber.log.Timber.Forest.i(buildString {
            append("DeliveryPresenter.handleTask - task ${task.id}, ")
            append("state ${task.state}, ")
            append("orders state ${task.orders.map { it.state.name }}")
        })
        if (!cashed) subscribeToTask(task.id)
        updateView(task)
    }

    /**
     * The history load runs on the io scheduler, and its failures are only logged, never shown.
     */
    private fun subscribeToTask(taskId: Long) {
        val completable = tasksDetailInteractor.tasksNotificationRepository.loadStatusHistory(taskId)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        val logger = timber.log.Timber.Forest
        logger.tag(tagOf(this))
        addDestroyDisposable(completable.subscribeBy(logger::e))
    }

    /**
     * Ordinals 0 and 1 enable the bar, 2 disables it with the light style, 3 depends on the
     * orders, and 4 and 5 disable it without touching the text. Any other ordinal leaves the bar
     * unchanged.
     */
    private fun updateView(task: DeliveryTask) {
        showRestrictionHints()
        with(view) {
            showTask(task, trueTime)
            timber.log.Timber.Forest.tag(tagOf(this))
            timber.log.Timber.Forest.i(buildString {
                append("DeliveryPresenter.updateView")
                append("task $taskId, ${task.state}")
            })
            // branches follow the declaration order of the task states
            when (task.state.ordinal) {
                0, 1 -> {
                    setButtonBarState(true)
                    setStateText(task.buttonTextRes())
                }
                2 -> {
                    setButtonBarState(false, stateBtnColor = ButtonStyle.LIGHT_WITH_BLUE_TEXT)
                    setStateText(task.buttonTextRes())
                }
                3 -> {
                    // For example, three orders with one done give hasAnyDoneOrder true, so the
                    // bar is disabled.
                    setButtonBarState(!hasAnyDoneOrder())
                    setStateText(task.buttonTextRes())
                }
                4, 5 -> setButtonBarState(false)
            }
        }
    }

    /**
     * Each flag shows its icon on its own, and this method never hides an icon.
     */
    private fun showRestrictionHints() {
        val task = task
        with(view) {
            if (task.hasAdultOrder) showAdultIcon()
            if (task.isPremium) showPremiumIcon()
            if (task.hasAlcoholOrder) showAlcoholIcon()
            if (task.hasJewellery) showJewelleryIcon()
        }
    }
}
