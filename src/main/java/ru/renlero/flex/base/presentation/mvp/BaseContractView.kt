/*
 * Lists the commands a presenter can send to its screen: progress indicators, empty, retry and
 * error states, message dialogs, page state and snackbar state. Every method but setStyle carries
 * a ViewStateCommand annotation, which is either a tag or SkipScenario.
 */
package ru.renlero.flex.base.presentation.mvp

import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateCommand
import progress.ProgressStyle
import app.text.id.StringResource
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateMarker
import ru.renlero.flex.base.presentation.mvp.viewstate.scenario.SkipScenario
import ru.renlero.flex.base.presentation.view.PageStateView
import ru.renlero.flex.base.presentation.view.SnackbarState

interface BaseContractView : ViewStateMarker {
    /**
     * Shares the tag "progress" with hideProgress2, which pairs the show and hide commands under
     * one key.
     */
    @ViewStateCommand(tag = "progress")
    fun showProgress()

    /**
     * Shares the tag "progressAnimated" with hideProgressAnimated, so keep both tags equal if
     * either changes.
     */
    @ViewStateCommand(tag = "progressAnimated")
    fun showProgressAnimated()

    @ViewStateCommand(tag = "progressAnimated")
    fun hideProgressAnimated()

    @ViewStateCommand(tag = "progress")
    fun hideProgress2()

    /**
     * Unlike every other method here, this one has no ViewStateCommand annotation.
     */
    fun setStyle(style: ProgressStyle?)

    /**
     * From here on, each command uses SkipScenario instead of a tag.
     */
    @ViewStateCommand(scenario = SkipScenario::class)
    fun hideAll()

    @ViewStateCommand(scenario = SkipScenario::class)
    fun showEmpty()

    @ViewStateCommand(scenario = SkipScenario::class)
    fun showRetry()

    @ViewStateCommand(scenario = SkipScenario::class)
    fun setVisible(visible: Boolean)

    @ViewStateCommand(scenario = SkipScenario::class)
    fun showError(errorThrowable: Throwable)

    @ViewStateCommand(scenario = SkipScenario::class)
    fun showErrorById(errorId: String)

    @ViewStateCommand(scenario = SkipScenario::class)
    fun showMessageDialog(stringResource: StringResource, okButtonClickListener: (() -> Unit)?)

    @ViewStateCommand(scenario = SkipScenario::class)
    fun setPageState(stateData: PageStateView.StateData)

    @ViewStateCommand(scenario = SkipScenario::class)
    fun showState(state: SnackbarState)

    @ViewStateCommand(scenario = SkipScenario::class)
    fun onPageStateAction()
}
