/*
 * Lists every fragment screen of the task-list feature in one sealed interface, so a when over it
 * can cover all cases. Each object gives a tag and a fragment getter. TaskScreen and
 * TaskPriceScreen also define Parcelable Args that travel with the fragment as its payload. Three
 * of the objects also implement screen interfaces from the global navigation package, so code that
 * only sees those interfaces still gets these fragments.
 */
package ru.renlero.flex.flextasklist.navigation

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import model.Task

import ru.renlero.flex.flextasklist.presentation.orderclosed.OrderClosedFragment
import ru.renlero.flex.flextasklist.presentation.profile.ProfileFragment
import ru.renlero.flex.flextasklist.presentation.closedtask.ClosedTaskFragment
import ru.renlero.flex.flextasklist.presentation.price.TaskPriceBottomSheet
import ru.renlero.flex.flextasklist.presentation.task.TaskFragment
import app.init2.TaskCancelFragment
import ru.renlero.flex.navigation.core.NavGraph
import ru.renlero.flex.navigation.core.screen.FragmentScreen
import ru.renlero.flex.navigation.global.FlexTasksNavGraphApi
import ru.renlero.flex.navigation.global.TaskListNavGraphApi

sealed interface FlexTasksNavGraph : NavGraph {
    object TaskScreen : FlexTasksNavGraph, TaskListNavGraphApi.TaskScreen {
        /**
         * Parcelable so the whole task can ride along as the fragment's payload, as
         * TaskPagerAdapter does through withPayload.
         */
        @Parcelize
        data class Args(
            val task: Task
        ) : Parcelable

        /**
         * A getter, not a stored value: each read builds a new TaskFragment, so one instance is
         * never reused across navigations.
         */
        override val fragment get() = TaskFragment()
        override val tag = "TaskFragment"
    }

    object OrderClosedScreen : FlexTasksNavGraph, FlexTasksNavGraphApi.OrderClosedScreen {
        override val fragment: androidx.fragment.app.Fragment get() = OrderClosedFragment()
        override val tag = "OrderClosedFragment"
    }

    object ClosedTaskScreen : FlexTasksNavGraph, FragmentScreen {
        override val fragment get() = ClosedTaskFragment()
        override val tag = "ClosedTaskFragment"
    }

    object TaskPriceScreen : FlexTasksNavGraph, FragmentScreen {
        /**
         * Carries the price to the bottom sheet as its Parcelable payload.
         */
        @Parcelize
        data class Args(
            val price: Int
        ) : Parcelable

        override val fragment get() = TaskPriceBottomSheet()
        override val tag = "TaskPriceBottomSheet"
    }

    object ProfileScreen : FlexTasksNavGraph, FragmentScreen {
        override val fragment: androidx.fragment.app.Fragment get() = ProfileFragment()
        override val tag = "ProfileFragment"
    }

    object TaskCancelScreen : FlexTasksNavGraph, FlexTasksNavGraphApi.TaskCancelScreen {
        override val fragment get() = TaskCancelFragment()
        override val tag = "TaskCancelScreen"
    }
}
