/*
 * Pairs a resolved screen with the optional parcelable payload it receives.
 */
package ru.renlero.flex.navigation.core.router.route

import android.os.Parcelable
import ru.renlero.flex.navigation.core.NavScreen

data class Route(
    val screen: NavScreen,
    val payload: Parcelable? = null,
)
