/*
 * Declares the view command that opens the survey link, annotated as a view-state command with
 * SkipScenario.
 */
package ru.renlero.flex.feedback.presentation.survey

import ru.renlero.flex.base.presentation.mvp.BaseContractView
import ru.renlero.flex.base.presentation.mvp.viewstate.scenario.SkipScenario
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateCommand

interface SurveyView : BaseContractView {
    @ViewStateCommand(scenario = SkipScenario::class)
    fun openSurvey(url: String)
}
