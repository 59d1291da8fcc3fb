/*
 * Declares three planning screens. The calendar takes one Boolean argument, and the state screen
 * nests a callback for an update-tasks click.
 */
package ru.renlero.flex.navigation.global

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.renlero.flex.navigation.core.NavGraphApi
import ru.renlero.flex.navigation.core.screen.FragmentScreen

interface PlanningNavGraphApi : NavGraphApi {
    interface PlanningScreen : PlanningNavGraphApi, FragmentScreen
    interface CalendarScreen : PlanningNavGraphApi, FragmentScreen {
        /**
         * fillRequired has no default, so every caller must set it.
         */
        @Parcelize
        data class Args(
            val fillRequired: Boolean
        ) : Parcelable
    }

    interface PlanningStateScreen : PlanningNavGraphApi, FragmentScreen {
        /**
         * Single-method callback interface nested in the state screen for reacting to an
         * update-tasks click.
         */
        interface UpdateTasksListener {
            fun onUpdateTasksClick()
        }
    }
}
