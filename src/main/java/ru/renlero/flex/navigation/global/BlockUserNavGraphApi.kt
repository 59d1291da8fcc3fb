/*
 * Declares the block-user navigation graph with two fragment screens, one of them named legacy,
 * each extending both the graph API and FragmentScreen.
 */
package ru.renlero.flex.navigation.global

import ru.renlero.flex.navigation.core.NavGraphApi
import ru.renlero.flex.navigation.core.screen.FragmentScreen

interface BlockUserNavGraphApi : NavGraphApi {
    interface BlockUserScreen : BlockUserNavGraphApi, FragmentScreen
    interface BlockUserLegacyScreen : BlockUserNavGraphApi, FragmentScreen
}
