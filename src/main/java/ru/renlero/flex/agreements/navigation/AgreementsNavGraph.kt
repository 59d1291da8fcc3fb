/*
 * Lists the agreement screens as destinations; each object implements both AgreementsNavGraph and
 * its AgreementsNavGraphApi screen, pairing a fragment with a fixed tag.
 */
package ru.renlero.flex.agreements.navigation

import ru.renlero.flex.agreements.presentation.offer.OfferFragment
import ru.renlero.flex.agreements.presentation.policy.PersonalDataPolicyScreen
import ru.renlero.flex.navigation.core.NavGraph
import ru.renlero.flex.navigation.global.AgreementsNavGraphApi

sealed interface AgreementsNavGraph : NavGraph {

    object PolicyScreen : AgreementsNavGraph, AgreementsNavGraphApi.PolicyScreen {
        /**
         * Because this is a getter, each access builds a new fragment; only the tag stays
         * constant.
         */
        override val fragment: PersonalDataPolicyScreen
            get() = PersonalDataPolicyScreen()

        override val tag: String = "PersonalDataPolicyFragment"
    }

    object OfferScreen : AgreementsNavGraph, AgreementsNavGraphApi.OfferScreen {
        override val fragment: OfferFragment
            get() = OfferFragment()

        override val tag: String = "OfferFragment"
    }
}
