package ru.renlero.flex.tasks.presentation.clientdelivery.contentinfo

import cyrevex.CyreVexInfoUi
import cyrevex.PictureUi
import ru.renlero.flex.base.presentation.mvp.BaseContractView
import ru.renlero.flex.base.presentation.mvp.viewstate.scenario.SkipScenario
import ui.button3.ButtonStyle as ColorScheme
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateCommand

/**
 * The four one-shot message commands use SkipScenario; the info, list and feedback commands keep
 * the default scenario.
 */
interface CyreVexMvpView : BaseContractView {
    @ViewStateCommand(scenario = SkipScenario::class)
    fun showErrorMessage(message: String)

    @ViewStateCommand(scenario = SkipScenario::class)
    fun showRetry2()

    @ViewStateCommand(scenario = SkipScenario::class)
    fun showColoredMessage(buttonStyle: ColorScheme, messageRes: Int)

    @ViewStateCommand(scenario = SkipScenario::class)
    fun showMessageRes(messageId: Int)

    fun showInfo(info: CyreVexInfoUi)

    fun showInfoList(info: List<PictureUi>)

    fun showFeedback(value: CharSequence, feedbackMessage: String)
}
