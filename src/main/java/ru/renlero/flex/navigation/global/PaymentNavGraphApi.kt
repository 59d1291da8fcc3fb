/*
 * Groups four payment fragment screens under a shared Payment subtype, so one type check matches
 * any of them.
 */
package ru.renlero.flex.navigation.global

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.renlero.flex.navigation.core.NavGraphApi
import ru.renlero.flex.navigation.core.screen.FragmentScreen

interface PaymentNavGraphApi : NavGraphApi {
    interface Payment : PaymentNavGraphApi {
        interface CardScreen : Payment, FragmentScreen
        interface CashScreen : Payment, FragmentScreen
        interface SavedCardScreen : Payment, FragmentScreen
        interface CancelScreen : Payment, FragmentScreen

        /**
         * Wraps one string as a Parcelable; because value is a var, it can be reassigned after
         * construction.
         */
        @Parcelize
        data class OrderIdAndTaskId(var value: String) : Parcelable
    }
}
