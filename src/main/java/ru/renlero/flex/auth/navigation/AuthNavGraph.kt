/*
 * Declares the auth navigation graph as a sealed interface, so AuthModule can list its object
 * screens by reflection.
 */
package ru.renlero.flex.auth.navigation

import ru.renlero.flex.navigation.core.NavGraph
import ru.renlero.flex.navigation.global.AuthNavGraphApi
import app.auth.startup.StartupFragment

sealed interface AuthNavGraph : NavGraph {

    object StartupScreen : AuthNavGraph, AuthNavGraphApi.StartupScreen {
        override val tag: String = "StartupFragment"
        /**
         * The getter builds a new StartupFragment on every read.
         */
        override val fragment: StartupFragment
            get() = StartupFragment()
    }
}
