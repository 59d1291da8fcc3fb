/*
 * Declares two task screens of one navigation graph. Each carries a Parcelable Args class, so its
 * arguments can travel through an Android Bundle.
 */
package ru.renlero.flex.navigation.global

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.renlero.flex.navigation.core.NavGraphApi
import ru.renlero.flex.navigation.core.screen.FragmentScreen

interface FlexTasksNavGraphApi : NavGraphApi {

    interface TaskCancelScreen : FlexTasksNavGraphApi, FragmentScreen {
        /**
         * Identifies the task by a string id, unlike OrderClosedScreen, which uses Long ids.
         */
        @Parcelize
        data class Args(val taskId: String) : Parcelable

        companion object {
            /**
             * Key string whose value equals the constant's own name.
             */
            const val KEY_NEXT_TASK_REQUEST = "KEY_NEXT_TASK_REQUEST"
        }
    }

    interface OrderClosedScreen : FlexTasksNavGraphApi, FragmentScreen {
        /**
         * orderId and orderState may be null, and taskIds defaults to an empty set, so callers may
         * leave it out.
         */
        @Parcelize
        data class Args(
            val orderId: Long?,
            val taskIds: Set<Long> = emptySet(),
            val orderState: String?
        ) : Parcelable
    }
}
