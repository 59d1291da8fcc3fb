package ru.renlero.flex.flexmain.navigation

import app.jalvarex.JalvaRexFragment
import ru.renlero.flex.navigation.core.NavGraph
import ru.renlero.flex.navigation.global.JalvaRexNavGraphApi

sealed interface JalvaRexNavGraph : NavGraph {
    object JalvaRexScreen :
        JalvaRexNavGraph,
        JalvaRexNavGraphApi.JalvaRexScreen {

        override val tag: String = "JalvaRexFragment"

        /**
         * The getter builds a new JalvaRexFragment on every read, so callers never share an
         * instance.
         */
        override val fragment: JalvaRexFragment
            get() = JalvaRexFragment()
    }
}
