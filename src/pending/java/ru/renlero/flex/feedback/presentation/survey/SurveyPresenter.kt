package ru.renlero.flex.feedback.presentation.survey

import extensions.applySchedulers
import ie.e
import app.feedback2.SurveyLinkSource
import javax.inject.Inject
import ru.renlero.flex.base.presentation.mvp.BasePresenter

class SurveyPresenter @Inject constructor(
    private val feedbackInteractor: SurveyLinkSource
) : BasePresenter<SurveyView>(), SurveyPresenterContract {

    /**
     * Each click starts a new request; earlier ones keep running until detach.
     */
    override fun onSurveyButtonClick() {
        // Disposed on detach, so a late result is not delivered to a detached view.
        disposeOnDetach(
            feedbackInteractor
                .getSurveyLink()
                .applySchedulers()
                .processSingleLoadingDefault()
                .e(::showError, viewState::openSurvey)
        )
    }

    private fun showError(e: Throwable) {
        handleError(e)
    }
}
