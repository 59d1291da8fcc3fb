/*
 * Describes a navigation screen opened by launching an Android Intent.
 */
package ru.renlero.flex.navigation.core.screen

import android.content.Intent
import ru.renlero.flex.navigation.core.NavScreen

interface ActivityScreen : NavScreen {

    val intent: Intent

}
