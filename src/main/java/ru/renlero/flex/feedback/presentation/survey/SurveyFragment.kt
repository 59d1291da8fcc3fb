/*
 * Shows the survey screen: a toolbar with a resource title and one button that asks the presenter
 * for the survey link and opens it as a URL. initNavigator assembles the presenter factory chain
 * by hand from the feature component's dependencies and also sets the navigator. Snackbars are
 * anchored to the button, and click subscriptions are made on each resume.
 */
package ru.renlero.flex.feedback.presentation.survey

import app.injection.findDependencies
import app.rx2.clicks2
import app.rx2.viewBindingDelegate
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.base.MvpToolbarFragment
import ru.renlero.flex.base.presentation.view.SnackbarState
import ru.renlero.flex.feedback.data.model.SurveyRaw_MapperToLink_Factory
import ru.renlero.flex.feedback.databinding.FragmentSurveyBinding
import app.di.FeedbackApiFactory
import ru.renlero.flex.feedback.injection.FeedbackComponent
import app.di.RetrofitFactory
import app.di.RouterFactory
import app.di.ServiceFactory as SurveyLinkSourceFactory
import app.di.SurveyRepositoryFactory
import app.di.UnknownErrorSenderFactory
import ru.renlero.flex.navigation.core.navigator.Navigator

class SurveyFragment : MvpToolbarFragment<SurveyView, SurveyPresenter>(), SurveyView {

    override val titleResId = R.string.fragment_feedback_title

    override val layoutId = R.layout.fragment_survey

    private val binding by viewBindingDelegate(FragmentSurveyBinding::bind)

    override fun initNavigator() {
        // Builds the presenter factory from the feature's component dependencies
        val dependencies = findDependencies()[FeedbackComponent.Dependencies::class.java]
            as FeedbackComponent.Dependencies

        val presenterFactory = SurveyPresenterFactory(
            SurveyLinkSourceFactory(
                SurveyRepositoryFactory(
                    FeedbackApiFactory(RetrofitFactory(dependencies)),
                    SurveyRaw_MapperToLink_Factory.create()
                ),
                0
            ),
            UnknownErrorSenderFactory(dependencies),
            RouterFactory(dependencies)
        )

        navigator = Navigator()
        // One factory instance serves both presenter providers.
        presenterProvider = presenterFactory
        basePresenterProvider = presenterFactory
    }

    override fun onViewReady() {
        // Sets the title again when the view is ready, using the same resource as titleResId.
        setTitle(R.string.fragment_feedback_title)
    }

    override fun showState(state: SnackbarState) {
        // Anchors every snackbar to the survey button before the base class shows it.
        state.anchorView = binding.buttonNavigateToSurvey
        super.showState(state)
    }

    override fun onScreenResumed() {
        // Each resume subscribes a fresh click listener and hands it to addPauseDisposable.
        addPauseDisposable(binding.buttonNavigateToSurvey.clicks2(presenter::onSurveyButtonClick))
    }

    override fun openSurvey(url: String) {
        openUrl(url)
    }
}
