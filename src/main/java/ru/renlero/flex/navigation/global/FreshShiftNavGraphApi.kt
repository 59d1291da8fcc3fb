/*
 * Declares a navigation graph type with one FreshShiftScreen that is also a FragmentScreen.
 */
package ru.renlero.flex.navigation.global

import ru.renlero.flex.navigation.core.NavGraphApi
import ru.renlero.flex.navigation.core.screen.FragmentScreen

interface FreshShiftNavGraphApi : NavGraphApi {
    interface FreshShiftScreen : FreshShiftNavGraphApi, FragmentScreen
}
