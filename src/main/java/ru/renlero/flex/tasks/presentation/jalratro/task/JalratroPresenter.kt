/*
 * Loads one jalratro task by the id from navigation, renders it and picks which buttons to show
 * from the ordinal of its state. loadTask only triggers the fetch and drops its result; the task
 * reaches the screen through the observable from observeTask and then onTaskLoaded. The state
 * button either advances the task through startTask or, at ordinal 3, opens the jalratro screen of
 * the giveout graph.
 */
package ru.renlero.flex.tasks.presentation.jalratro.task

import ru.renlero.flex.R
import ru.renlero.flex.common.domain.model.TaskType
import ru.renlero.flex.common.domain.model.jalratro.JalratroTask
import ru.renlero.flex.navigation.core.NavAction
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.navigation.global.GiveoutNavGraphApi
import ru.renlero.flex.navigation.global.TasksNavGraphApi
import ru.renlero.flex.tasks.presentation.common.TaskInfoPresenter
import ui.button3.ButtonStyle

/**
 * Jalratro task details screen. Which buttons show depends on the ordinal of the task state.
 */
class JalratroPresenter : TaskInfoPresenter<JalratroTask, JalratroView>(), JalratroContract {

    override fun initWithArguments(arguments: TasksNavGraphApi.TaskDetailScreen.Args) {
        taskId = arguments.taskId
    }

    override fun loadTask() =
        taskStateInteractor.repository.loadJalratroTask(taskId).ignoreElement()

    override fun observeTask() =
        taskStateInteractor.repository.getJalratroObservable(taskId)

    override fun onTaskLoaded(task: JalratroTask, cashed: Boolean) {
        // Cached and fresh tasks are rendered the same way.
        showTask(task)
    }

    private fun showTask(task: JalratroTask) {
        viewState.apply {
            showTask(task)

            // Branches go by the ordinal of the task state
            when (task.state.ordinal) {
                0, 1 -> {
                    setButtonsVisibility(
                        editBtnVisible = true
                    )
                    setStateText(getStateText(task))
                }
                2 -> {
                    setButtonsVisibility(
                        stateBtnColor = ButtonStyle.LIGHT_WITH_BLUE_TEXT
                    )
                    setStateText(getStateText(task))
                }
                3 -> {
                    setButtonsVisibility(
                        editBtnVisible = true
                    )
                    setStateText(getStateText(task))
                }
                4, 5 -> {
                    setButtonsVisibility(
                        editBtnVisible = false,
                        stateBtnVisible = false
                    )
                }
            }
        }
    }

    override fun updateTimeAction(task: JalratroTask) {
        // When the state can be reverted, the state action reopens the task and the icon is the
        // more icon. Otherwise the state action reloads the task and the icon is the danger icon.
        if (task.state.canRevert(taskStateInteractor.isRevertTaskStateEnabled())) {
            setStateAction { this@JalratroPresenter.onTaskOpened() }
            viewState.setIcon(R.drawable.ic_more)
        } else {
            setStateAction { reloadTask() }
            viewState.setIcon(R.drawable.ic_danger_blue)
        }
    }

    override fun onStateButtonClick() {
        // Ordinal 3 opens the jalratro screen instead of moving to the next state. This must stay
        // in step with the ordinal-3 branch in showTask.
        when (task.state.ordinal) {
            3 -> navigateToJalratroScreen()
            else -> startTask()
        }
    }

    private fun navigateToJalratroScreen() {
        // Only JALRATRO_DELIVERY counts as delivery. Every other type passes false.
        val deliveryType = task.type == TaskType.JALRATRO_DELIVERY
        val bundle = GiveoutNavGraphApi.JalratroScreen.Args(taskId, deliveryType)
        router.start(NavAction.Global(GiveoutNavGraphApi.JalratroScreen::class, bundle), NavHost.ACTIVITY)
    }

    override fun onReloadRequested() = reloadTask()
}
