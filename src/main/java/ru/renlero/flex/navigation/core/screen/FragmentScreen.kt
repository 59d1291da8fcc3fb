/*
 * Describes a navigation screen shown as a Fragment, identified by a tag.
 */
package ru.renlero.flex.navigation.core.screen

import androidx.fragment.app.Fragment
import ru.renlero.flex.navigation.core.NavScreen

interface FragmentScreen : NavScreen {
    val fragment: Fragment

    val tag: String
}
