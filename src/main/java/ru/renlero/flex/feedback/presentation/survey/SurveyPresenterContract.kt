/*
 * Declares the survey button click handler that the presenter must provide.
 */
package ru.renlero.flex.feedback.presentation.survey

import ru.renlero.flex.base.presentation.mvp.BaseContractPresenter

interface SurveyPresenterContract : BaseContractPresenter<SurveyView> {
    fun onSurveyButtonClick()
}
