/*
 * Declares a feedback navigation graph type with one survey screen that is also a FragmentScreen.
 */
package ru.renlero.flex.navigation.global

import ru.renlero.flex.navigation.core.NavGraphApi
import ru.renlero.flex.navigation.core.screen.FragmentScreen

interface FeedbackNavGraphApi : NavGraphApi {
    interface SurveyScreen : FeedbackNavGraphApi, FragmentScreen
}
