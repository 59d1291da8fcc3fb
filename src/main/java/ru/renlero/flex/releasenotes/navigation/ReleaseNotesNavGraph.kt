/*
 * Declares the what's-new navigation destination and exposes it through
 * ReleaseNotesNavGraphApi.WhatsNewScreen.
 */
package ru.renlero.flex.releasenotes.navigation

import ru.renlero.flex.navigation.core.NavGraph
import ru.renlero.flex.navigation.global.ReleaseNotesNavGraphApi
import ru.renlero.flex.releasenotes.presentation.whatsnew.WhatsNewBottomSheet

internal sealed interface ReleaseNotesNavGraph : NavGraph {

    object WhatsNewScreen : ReleaseNotesNavGraphApi.WhatsNewScreen, ReleaseNotesNavGraph {

        override val tag: String = "WhatsNewBottomSheet"

        /**
         * This is a getter, so each read builds a new WhatsNewBottomSheet instead of reusing one
         * instance.
         */
        override val fragment: WhatsNewBottomSheet
            get() = WhatsNewBottomSheet()
    }
}
