/*
 * Declares a navigation graph type whose single screen is both that graph and a FragmentScreen.
 */
package ru.renlero.flex.navigation.global

import ru.renlero.flex.navigation.core.NavGraphApi
import ru.renlero.flex.navigation.core.screen.FragmentScreen

interface CourierHomeNavGraphApi : NavGraphApi {
    interface CourierHomeScreen : CourierHomeNavGraphApi, FragmentScreen
}
