/*
 * Declares a release notes navigation graph type whose only screen, WhatsNewScreen, is a
 * FragmentScreen.
 */
package ru.renlero.flex.navigation.global

import ru.renlero.flex.navigation.core.NavGraphApi
import ru.renlero.flex.navigation.core.screen.FragmentScreen

interface ReleaseNotesNavGraphApi : NavGraphApi {
    interface WhatsNewScreen : ReleaseNotesNavGraphApi, FragmentScreen
}
