/*
 * Defines the block-user navigation graph: two singleton screens, current and legacy, each
 * exposing a fragment and a fixed tag through the shared navigation API.
 */
package ru.renlero.flex.blockuser.navigation

import app.blockuser2.BlockUserFragment as BlockUserLegacyFragment
import blockuser.ui.BlockUserFragment
import ru.renlero.flex.navigation.core.NavGraph
import ru.renlero.flex.navigation.global.BlockUserNavGraphApi

sealed interface BlockUserNavGraph : NavGraph {

    object BlockUserScreen : BlockUserNavGraph, BlockUserNavGraphApi.BlockUserScreen {
        /**
         * Computed on each read, so every access builds a new fragment rather than reusing one.
         */
        override val fragment: BlockUserFragment
            get() = BlockUserFragment()

        override val tag: String = "BlockUserScreen"
    }

    object BlockUserLegacyScreen : BlockUserNavGraph, BlockUserNavGraphApi.BlockUserLegacyScreen {
        override val fragment: BlockUserLegacyFragment
            get() = BlockUserLegacyFragment()

        override val tag: String = "BlockUserLegacyScreen"
    }
}
