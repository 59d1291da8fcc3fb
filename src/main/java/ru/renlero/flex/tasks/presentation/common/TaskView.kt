/*
 * Commands a task presenter sends to its screen: dialogs, the revert-state flow, snackbars,
 * loading, dialing and finishing. Every command except showLoading carries ViewStateCommand with
 * SkipScenario.
 */
package ru.renlero.flex.tasks.presentation.common

import ru.renlero.flex.base.presentation.mvp.BaseContractView
import ru.renlero.flex.base.presentation.mvp.viewstate.scenario.SkipScenario
import ru.renlero.flex.base.presentation.view.SnackbarState
import ru.renlero.flex.common.domain.model.FullInfoTask
import app.task.state.TaskStateStyle
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateCommand

interface TaskView<T : FullInfoTask> : BaseContractView {

    @ViewStateCommand(scenario = SkipScenario::class)
    fun showStartedLimitConfirmation()

    @ViewStateCommand(scenario = SkipScenario::class)
    fun showStartedLimitProhibition()

    @ViewStateCommand(scenario = SkipScenario::class)
    fun showTaskUpdated()

    /**
     * resolvedRevertStateId is a string resource shown in the title; revertState supplies the
     * colored target title.
     */
    @ViewStateCommand(scenario = SkipScenario::class)
    fun showRevertStateDialog(resolvedRevertStateId: Int, revertState: TaskStateStyle)

    @ViewStateCommand(scenario = SkipScenario::class)
    fun hideRevertStateDialog()

    /**
     * The one command without a ViewStateCommand annotation.
     */
    fun showLoading(isLoading: Boolean)

    @ViewStateCommand(scenario = SkipScenario::class)
    fun callClient(clientPhone: String)

    /**
     * BaseTaskFragment posts this to the view before showing it.
     */
    @ViewStateCommand(scenario = SkipScenario::class)
    fun showState2(state: SnackbarState)

    // What the task presenters call on every task screen.
    @ViewStateCommand(scenario = SkipScenario::class)
    fun showSuccessState(state: SnackbarState)

    @ViewStateCommand(scenario = SkipScenario::class)
    fun subscribeOnStateButton()

    @ViewStateCommand(scenario = SkipScenario::class)
    fun setLoading(isLoading: Boolean)

    @ViewStateCommand(scenario = SkipScenario::class)
    fun hideProgress()

    @ViewStateCommand(scenario = SkipScenario::class)
    fun activityFinish()
}
