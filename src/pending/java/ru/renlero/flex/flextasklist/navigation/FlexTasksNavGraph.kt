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
        @Parcelize
        data class Args(
            val task: Task
        ) : Parcelable

        override fun getFragment() = TaskFragment()
        override val tag = "TaskFragment"
    }

    object OrderClosedScreen : FlexTasksNavGraph, FlexTasksNavGraphApi.OrderClosedScreen {
        override fun getFragment() = OrderClosedFragment()
        override val tag = "OrderClosedFragment"
    }

    object ClosedTaskScreen : FlexTasksNavGraph, FragmentScreen {
        override fun getFragment() = ClosedTaskFragment()
        override val tag = "ClosedTaskFragment"
    }

    object TaskPriceScreen : FlexTasksNavGraph, FragmentScreen {
        @Parcelize
        data class Args(
            val price: Int
        ) : Parcelable

        override fun getFragment() = TaskPriceBottomSheet()
        override val tag = "TaskPriceBottomSheet"
    }

    object ProfileScreen : FlexTasksNavGraph, FragmentScreen {
        override fun getFragment() = ProfileFragment()
        override val tag = "ProfileFragment"
    }

    object TaskCancelScreen : FlexTasksNavGraph, FlexTasksNavGraphApi.TaskCancelScreen {
        override fun getFragment() = TaskCancelFragment()
        override val tag = "TaskCancelScreen"
    }
}
