/*
 * Declares the agreements navigation graph, with offer and policy screens that are each both a
 * graph member and a FragmentScreen.
 */
package ru.renlero.flex.navigation.global

import ru.renlero.flex.navigation.core.NavGraphApi
import ru.renlero.flex.navigation.core.screen.FragmentScreen

interface AgreementsNavGraphApi : NavGraphApi {

    interface OfferScreen : AgreementsNavGraphApi, FragmentScreen
    interface PolicyScreen : AgreementsNavGraphApi, FragmentScreen
}
