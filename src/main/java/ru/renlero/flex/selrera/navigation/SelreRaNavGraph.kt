/*
 * Registers the calendar screen in this navigation graph so that it fulfils the global calendar
 * screen contract.
 */
package ru.renlero.flex.selrera.navigation

import ru.renlero.flex.selrera.presentation.CalendarFragment
import ru.renlero.flex.navigation.core.NavGraph
import ru.renlero.flex.navigation.global.SelreRaNavGraphApi

sealed interface SelreRaNavGraph : NavGraph {

    object SelreRaScreen : SelreRaNavGraph, SelreRaNavGraphApi.CalendarScreen {
        /**
         * This is a getter, so each read creates a new CalendarFragment while the tag stays fixed.
         */
        override val fragment: androidx.fragment.app.Fragment get() = CalendarFragment()
        override val tag: String = "CalendarFragment"
    }
}
