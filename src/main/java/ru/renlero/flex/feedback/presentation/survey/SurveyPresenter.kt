/*
 * Loads the survey link when the button is clicked and passes the result back to the view.
 */
package ru.renlero.flex.feedback.presentation.survey

import app.rx2.ioMain
import io.reactivex.rxkotlin.subscribeBy
import app.feedback2.SurveyLinkSource
import javax.inject.Inject
import ru.renlero.flex.base.presentation.mvp.BasePresenter

class SurveyPresenter @Inject constructor(
    private val feedbackInteractor: SurveyLinkSource
) : BasePresenter<SurveyView>(), SurveyPresenterContract {

    override fun onSurveyButtonClick() {
        // Each click starts its own request, and nothing stops requests from overlapping. Errors
        // go to handleError, and the link goes to openSurvey.
        disposeOnDetach(
            feedbackInteractor
                .getSurveyLink()
                .ioMain()
                .processSingleLoadingDefault()
                .subscribeBy(::showError, viewState::openSurvey)
        )
    }

    private fun showError(e: Throwable) {
        handleError(e)
    }
}
