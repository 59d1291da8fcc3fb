/*
 * Registers the survey screen in the feedback navigation graph under a fixed tag.
 */
package ru.renlero.flex.feedback.navigation

import ru.renlero.flex.feedback.presentation.survey.SurveyFragment
import ru.renlero.flex.navigation.core.NavGraph
import ru.renlero.flex.navigation.global.FeedbackNavGraphApi

sealed interface FeedbackNavGraph : NavGraph {

    object SurveyScreen : FeedbackNavGraphApi.SurveyScreen, FeedbackNavGraph {

        override val tag = "SurveyFragment"

        /**
         * Declared as a getter, so each read builds a new SurveyFragment.
         */
        override val fragment
            get() = SurveyFragment()
    }

}
