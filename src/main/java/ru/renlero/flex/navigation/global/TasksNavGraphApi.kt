/*
 * Declares the navigation contracts for task screens. Each screen interface is both a fragment
 * screen and a member of this graph, and defines a Parcelable Args type for its launch parameters.
 */
package ru.renlero.flex.navigation.global

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.renlero.flex.navigation.core.NavGraphApi
import ru.renlero.flex.navigation.core.screen.FragmentScreen

interface TasksNavGraphApi : NavGraphApi {

    interface TaskDetailScreen : FragmentScreen, TasksNavGraphApi {
        /**
         * taskTypeString defaults to null, so callers may pass only the task id.
         */
        @Parcelize
        data class Args(val taskId: Long, val taskTypeString: String? = null) : Parcelable
    }

    interface SelectOrderScreen : FragmentScreen, TasksNavGraphApi {
        @Parcelize
        data class Args(val taskId: Long) : Parcelable

    }
}
