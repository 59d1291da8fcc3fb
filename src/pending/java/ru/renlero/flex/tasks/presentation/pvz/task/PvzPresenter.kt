package ru.renlero.flex.tasks.presentation.pvz.task

import ui.button3.ButtonStyle
import app.settings.FeatureFlags
import reactive.Completable
import reactive.Observable
import ru.renlero.flex.R
import ru.renlero.flex.common.domain.model.ResultState
import ru.renlero.flex.common.domain.model.TaskType
import ru.renlero.flex.common.domain.model.pvz.PvzTask
import ru.renlero.flex.navigation.core.NavAction
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.navigation.global.GiveoutNavGraphApi
import ru.renlero.flex.navigation.global.ScanningNavGraphApi
import ru.renlero.flex.navigation.global.TasksNavGraphApi
import ru.renlero.flex.tasks.data.worker.WorkerRxUtils
import ru.renlero.flex.tasks.navigation.TasksNavGraph
import ru.renlero.flex.tasks.presentation.common.TaskInfoPresenter
import app.task2.TaskDisplayState

class PvzPresenter(
    private val featureFlagChecker: FeatureFlags
) : TaskInfoPresenter<PvzTask, PvzTaskView>(), PvzTaskPresenterApi {

    override fun onStateButtonClick() {
        // Only IN_PROGRESS opens the task content; every other state, including DONE and ERROR, is
        // handed to changeTaskState.
        when (task.state) {
            TaskDisplayState.IN_PROGRESS -> navigateToContent()
            else -> changeTaskState()
        }
    }

    override fun showTaskDetail(arguments: TasksNavGraphApi.TaskDetailScreen.Args) {
        loadTask(arguments.taskId)
    }

    override fun callPhone() {
        // With no phone on the task the click does nothing.
        task.phone?.also {
            view.callClient(it)
        }
    }

    private fun navigateToContent() {
        // A task with neither tare boxes nor postings has no content to open, so this throws
        // IllegalStateException.
        val navAction = when {
            // When both kinds exist, the local PvzSelectScreen is opened instead of going straight
            // to either scan flow.
            task.tareBoxes.isNotEmpty() && task.postings.isNotEmpty() -> {
                NavAction.Local(
                    target = TasksNavGraph.PvzSelectScreen,
                    arguments = TasksNavGraph.PvzSelectScreen.PvzSelectArgs(
                        taskId = taskId,
                        oldPvzScreenType = task.type.name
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
        // SELLER_PICKUP_RETURN tasks stay on the old postings screen even when the new PVZ flow
        // flag is on.
        return if (featureFlagChecker.isNewPvzFlowAvailable() && task.type != TaskType.SELLER_PICKUP_RETURN) {
            NavAction.Global(
                target = ScanningNavGraphApi.PvzCargoScanScreen::class,
                arguments = ScanningNavGraphApi.PvzCargoScanScreen.Args(
                    taskId = taskId,
                    pvzScanOpType = ScanningNavGraphApi.PvzCargoScanScreen.PvzScanOpType.SCAN_POSTING
                )
            )
        } else {
            NavAction.Global(
                target = GiveoutNavGraphApi.PvzOldPostingsScreen::class,
                arguments = GiveoutNavGraphApi.PvzOldPostingsScreen.Args(
                    taskId = taskId,
                    oldPvzScreenType = task.type.name
                )
            )
        }
    }

    private fun buildTareBoxesNavAction(): NavAction {
        // Same rule as for postings: SELLER_PICKUP_RETURN never gets the SCAN_TARE_BOX flow,
        // whatever the flag says.
        return if (featureFlagChecker.isNewPvzFlowAvailable() && task.type != TaskType.SELLER_PICKUP_RETURN) {
            NavAction.Global(
                target = ScanningNavGraphApi.PvzCargoScanScreen::class,
                arguments = ScanningNavGraphApi.PvzCargoScanScreen.Args(
                    taskId = taskId,
                    pvzScanOpType = ScanningNavGraphApi.PvzCargoScanScreen.PvzScanOpType.SCAN_TARE_BOX
                )
            )
        } else {
            NavAction.Global(
                target = GiveoutNavGraphApi.PvzOldTareBoxesScreen::class,
                arguments = GiveoutNavGraphApi.PvzOldTareBoxesScreen.Args(
                    taskId = taskId,
                    oldPvzScreenType = task.type.name
                )
            )
        }
    }

    /**
     * The cached flag is ignored; cached and fresh tasks render the same way.
     */
    override fun onTaskLoaded(task: PvzTask, cashed: Boolean) {
        renderTask(task)
    }

    override fun reloadTaskCompletable(): Completable {
        // Built once and passed in both argument positions below.
        val loadTask = interactor.repository.loadPvzTask(taskId)
        return WorkerRxUtils.wrapObservable(
            loadTask,
            loadTask,
            "repository.loadPvzTask(taskId).ignoreElement()"
        )
    }

    override fun observeTask(): Observable<ResultState<PvzTask>> {
        return interactor.repository.observePvzTask(taskId)
    }

    /**
     * Retry reruns the primary action, the same one the danger icon triggers.
     */
    override fun onRetry() {
        invokePrimaryAction()
    }

    private fun renderTask(task: PvzTask) {
        with(view) {
            showTask(task)

            // CONFIRMED hides the edit button and uses the light style; ERROR and DONE hide the
            // state button and set no state text; every other state shows edit and the blue state
            // button.
            when (task.state) {
                TaskDisplayState.UNCONFIRMED -> {
                    Defaults.applyDefaults(this, true)
                    setStateText(getStateTextRes(task))
                }
                TaskDisplayState.CONFIRMED -> {
                    Defaults.applyDefaults(
                        this,
                        stateBtnColor = ButtonStyle.LIGHT_WITH_BLUE_TEXT
                    )
                    setStateText(getStateTextRes(task))
                }
                TaskDisplayState.IN_PROGRESS -> {
                    Defaults.applyDefaults(this, true)
                    setStateText(getStateTextRes(task))
                }
                TaskDisplayState.ERROR, TaskDisplayState.DONE -> {
                    Defaults.applyDefaults(this, false, stateBtnVisible = false)
                }
                else -> {
                    Defaults.applyDefaults(this, true)
                    setStateText(getStateTextRes(task))
                }
            }
        }
    }

    override fun bindActionButton(task: PvzTask) {
        // The click handler and the icon are picked in the same branch so they stay in step.
        val icon = if (task.state.canRevert(interactor.isRevertTaskStateEnabled())) {
            setOnActionButtonClick { invokeSecondaryAction() }
            R.drawable.ic_more
        } else {
            setOnActionButtonClick { invokePrimaryAction() }
            R.drawable.ic_danger_blue
        }
        view.setIcon(icon)
    }
}
