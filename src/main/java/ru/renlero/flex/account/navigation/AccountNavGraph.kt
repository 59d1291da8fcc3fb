/*
 * Navigation destinations for the account section, each an object that is both an AccountNavGraph
 * node and a FragmentScreen. Because the graph is sealed, a when over it can be exhaustive. Each
 * screen pairs a fixed tag string with a fragment getter that builds a new fragment on every read.
 */
package ru.renlero.flex.account.navigation

import app.presenter2.ProfileFragment
import app.profile.about.AboutFragment
import about.AboutFragment as AboutFragmentNew
import ru.renlero.flex.account.presentation.learningmaterials.LearningMaterialsFragment
import ru.renlero.flex.account.presentation.personaldata.IdInfoFragment
import ru.renlero.flex.account.presentation.personaldata.PersonalDataFragment
import ru.renlero.flex.navigation.core.NavGraph
import ru.renlero.flex.navigation.core.screen.FragmentScreen

sealed interface AccountNavGraph : NavGraph {

    object ProfileScreen : AccountNavGraph, FragmentScreen {
        override val tag = "ProfileFragment"
        override val fragment get() = ProfileFragment()
    }

    object LearningMaterialsScreen : AccountNavGraph, FragmentScreen {
        override val tag = "LearningMaterialsFragment"
        override val fragment get() = LearningMaterialsFragment()
    }

    object PersonalDataScreen : AccountNavGraph, FragmentScreen {
        override val tag = "PersonalDataFragment"
        override val fragment get() = PersonalDataFragment()
    }

    object AboutScreen : AccountNavGraph, FragmentScreen {
        override val tag = "AboutFragment"
        override val fragment get() = AboutFragment()
    }

    /**
     * Builds the aliased about.AboutFragment, a separate class from the one AboutScreen builds,
     * under its own tag.
     */
    object AboutScreenNew : AccountNavGraph, FragmentScreen {
        override val tag = "AboutFragmentNew"
        override val fragment get() = AboutFragmentNew()
    }

    object IdInfoScreen : AccountNavGraph, FragmentScreen {
        override val tag = "IdInfoBottomSheet"
        override val fragment get() = IdInfoFragment()
    }
}
