/*
 * Declares the auth navigation graph's startup fragment screen and the arguments it takes.
 */
package ru.renlero.flex.navigation.global

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.renlero.flex.navigation.core.NavGraphApi
import ru.renlero.flex.navigation.core.screen.FragmentScreen

interface AuthNavGraphApi : NavGraphApi {
    interface StartupScreen : AuthNavGraphApi, FragmentScreen {
        /**
         * Parcelize generates the Parcelable code, so Args can be stored in a Bundle.
         */
        @Parcelize
        data class Args(val isForceSignIn: Boolean, val phone: String, val otp: String) : Parcelable
    }
}
