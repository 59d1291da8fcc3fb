/*
 * Declares the tax check screen as both a SelfEmployedNavGraphApi and a FragmentScreen. Its
 * Parcelable Args holds one flag: whether the screen was started from the profile.
 */
package ru.renlero.flex.navigation.global

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.renlero.flex.navigation.core.NavGraphApi
import ru.renlero.flex.navigation.core.screen.FragmentScreen

interface SelfEmployedNavGraphApi : NavGraphApi {

    interface TaxCheckScreen : SelfEmployedNavGraphApi, FragmentScreen {

        @Parcelize
        data class Args(
            val isStartedFromProfile: Boolean
        ) : Parcelable
    }
}
