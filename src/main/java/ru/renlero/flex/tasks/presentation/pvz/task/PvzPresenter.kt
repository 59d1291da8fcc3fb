/*
 * Drives the screen for a single pvz task on top of the shared task presenter. It loads and
 * observes the task by the id set in showTaskDetail, through the state interactor's repository,
 * and redraws the view on each update. The state button moves the task to its next state until it
 * is ARRIVED. From then on, the button opens the task's content: the tare boxes, the postings, or
 * a screen to choose between them. A feature flag and the task type choose between the scanning
 * flow and the older giveout screens, and the time-action icon is switched by whether the current
 * state can be reverted.
 */
package ru.renlero.flex.tasks.presentation.pvz.task

import ui.button3.ButtonStyle
import app.settings.FeatureFlags
import io.reactivex.Completable
import io.reactivex.Flowable
import ru.renlero.flex.R
import ru.renlero.flex.common.domain.model.ResultState
import ru.renlero.flex.common.domain.model.TaskType
import ru.renlero.flex.common.domain.model.pvz.PvzTask
import ru.renlero.flex.navigation.core.NavAction
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.navigation.global.GiveoutNavGraphApi
import ru.renlero.flex.navigation.global.ScanningNavGraphApi
import ru.renlero.flex.navigation.global.TasksNavGraphApi
import io.reactivex.BackpressureStrategy
import ru.renlero.flex.tasks.navigation.TasksNavGraph
import ru.renlero.flex.tasks.presentation.common.TaskInfoPresenter
import app.task2.TaskDisplayState
import ru.renlero.flex.tasks.presentation.pvz.task.PvzTaskView.Defaults

class PvzPresenter(
    private val featureFlagChecker: FeatureFlags
) : TaskInfoPresenter<PvzTask, PvzTaskView>(), PvzTaskPresenterApi {

    /**
     * Only ARRIVED opens content. Every other state, including CANCELED and ENDED where the button
     * is hidden, goes to changeTaskState.
     */
    override fun onStateButtonClick() {
        when (task.state) {
            TaskDisplayState.ARRIVED -> navigateToContent()
            else -> changeTaskState()
        }
    }

    override fun showTaskDetail(arguments: TasksNavGraphApi.TaskDetailScreen.Args) {
        loadTask(arguments.taskId)
    }

    override fun callPhone() {
        task.phone?.also {
            view.callClient(it)
        }
    }

    private fun navigateToContent() {
        // Order matters: the case where both lists are non-empty must come first, or a task with
        // both would go straight to the tare-box flow. For example, 2 tare boxes and 0 postings
        // skips the selection screen and uses buildTareBoxesNavAction. A task with neither list
        // throws IllegalStateException from the click.
        val navAction = when {
            task.tareBoxes.isNotEmpty() && task.postings.isNotEmpty() -> {
                NavAction.Local(
                    screen = TasksNavGraph.PvzSelectScreen,
                    payload = TasksNavGraph.PvzSelectScreen.PvzSelectArgs(
                        taskId = taskId,
                        taskTypeString = task.type.name
                    )
                )
            }
            task.tareBoxes.isNotEmpty() -> {
                buildTareBoxesNavAction()
            }
            task.postings.isNotEmpty() -> {
                buildPostingsNavAction()
            }
            else -> throw IllegalStateException("Illegal state for pvz task content")
        }
        router.start(navAction, NavHost.ACTIVITY)
    }

    private fun buildPostingsNavAction(): NavAction {
        // The new scanning screen is used only when the flag is on and the type is not
        // SELLER_PICKUP_RETURN. That type always gets the old postings screen, whatever the flag.
        return if (featureFlagChecker.isNewPvzFlowAvailable() && task.type != TaskType.SELLER_PICKUP_RETURN) {
            NavAction.Global(
                screenClass = ScanningNavGraphApi.PvzCargoScanScreen::class,
                payload = ScanningNavGraphApi.PvzCargoScanScreen.Args(
                    taskId = taskId,
                    type = ScanningNavGraphApi.PvzCargoScanScreen.PvzScanOpType.SCAN_POSTING
                )
            )
        } else {
            NavAction.Global(
                screenClass = GiveoutNavGraphApi.PvzOldPostingsScreen::class,
                payload = GiveoutNavGraphApi.PvzOldPostingsScreen.Args(
                    taskId = taskId,
                    taskTypeString = task.type.name
                )
            )
        }
    }

    private fun buildTareBoxesNavAction(): NavAction {
        // Same rule as for postings; only the scan type and the old screen differ.
        return if (featureFlagChecker.isNewPvzFlowAvailable() && task.type != TaskType.SELLER_PICKUP_RETURN) {
            NavAction.Global(
                screenClass = ScanningNavGraphApi.PvzCargoScanScreen::class,
                payload = ScanningNavGraphApi.PvzCargoScanScreen.Args(
                    taskId = taskId,
                    type = ScanningNavGraphApi.PvzCargoScanScreen.PvzScanOpType.SCAN_TARE_BOX
                )
            )
        } else {
            NavAction.Global(
                screenClass = GiveoutNavGraphApi.PvzOldTareBoxesScreen::class,
                payload = GiveoutNavGraphApi.PvzOldTareBoxesScreen.Args(
                    taskId = taskId,
                    taskTypeString = task.type.name
                )
            )
        }
    }

    /**
     * The cached flag is not used, so cached and fresh tasks render the same way.
     */
    override fun onTaskLoaded(task: PvzTask, cashed: Boolean) {
        renderTask(task)
    }

    override fun loadTask(): Completable {
        // ignoreElement drops the loaded task, so the caller only sees completion or an error.
        return interactor.repository.loadPvzTask(taskId).ignoreElement()
    }

    override fun observeTask(): Flowable<ResultState<PvzTask>> {
        // LATEST keeps only the newest state when the consumer falls behind, so older intermediate
        // states can be skipped.
        return interactor.repository.observePvzTask(taskId).toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * Retry does the same as tapping the danger icon: it opens the trouble report.
     */
    override fun onRetry() {
        invokePrimaryAction()
    }

    private fun renderTask(task: PvzTask) {
        with(view) {
            showTask(task)

            // The button layout depends on the state. NOT_STARTED, ARRIVED and any other state not
            // listed show the edit button and a blue state button. ON_WAY hides the edit button
            // and uses the light style.
            when (task.state) {
                TaskDisplayState.NOT_STARTED -> {
                    Defaults.applyDefaults(this, true)
                    setStateText(getStateTextRes(task))
                }
                TaskDisplayState.ON_WAY -> {
                    Defaults.applyDefaults(
                        this,
                        stateBtnColor = ButtonStyle.LIGHT_WITH_BLUE_TEXT
                    )
                    setStateText(getStateTextRes(task))
                }
                TaskDisplayState.ARRIVED -> {
                    Defaults.applyDefaults(this, true)
                    setStateText(getStateTextRes(task))
                }
                TaskDisplayState.CANCELED, TaskDisplayState.ENDED -> {
                    // setStateText is not called here because the state button is hidden.
                    Defaults.applyDefaults(this, false, stateBtnVisible = false)
                }
                else -> {
                    Defaults.applyDefaults(this, true)
                    setStateText(getStateTextRes(task))
                }
            }
        }
    }

    override fun updateTimeAction(task: PvzTask) {
        // The click handler is set before the icon, and the two always match. If the state can
        // revert with the interactor's revert setting, the icon is the more icon, which opens the
        // secondary action. Otherwise it is the danger icon, which opens the trouble report.
        val icon = if (task.state.canRevert(interactor.isRevertTaskStateEnabled())) {
            setOnActionButtonClick { invokeSecondaryAction() }
            R.drawable.ic_more
        } else {
            setOnActionButtonClick { invokePrimaryAction() }
            R.drawable.ic_danger_blue
        }
        view.setIcon(icon)
    }

    private val interactor get() = taskStateInteractor

    /** The task to show: its stream and load start from this id. */
    private fun loadTask(taskId: Long) = setTaskId(taskId)

    /** The state button of a task not yet arrived: the task moves on to its next state. */
    private fun changeTaskState() = startTask()

    private fun setOnActionButtonClick(action: () -> Unit) = setStateAction(action)

    /** The danger icon: the task's problem report. */
    private fun invokePrimaryAction() = openTaskTrouble()

    /** The more icon: revert, reassign or trouble. */
    private fun invokeSecondaryAction() = runStateAction()
}
