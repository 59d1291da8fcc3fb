/*
 * Declares a navigation graph type with one calendar screen that takes a Parcelable argument.
 */
package ru.renlero.flex.navigation.global

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.renlero.flex.navigation.core.NavGraphApi
import ru.renlero.flex.navigation.core.screen.FragmentScreen

interface SelreRaNavGraphApi : NavGraphApi {
    interface CalendarScreen : SelreRaNavGraphApi, FragmentScreen {

        /**
         * endShiftsDay is a nullable string, so the calendar can be opened without it.
         */
        @Parcelize
        data class Args(val endShiftsDay: String?) : Parcelable
    }
}
