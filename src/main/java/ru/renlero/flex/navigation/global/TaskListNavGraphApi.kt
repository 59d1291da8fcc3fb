/*
 * Declares the task-list screens as nested interfaces that are both TaskListNavGraphApi and
 * FragmentScreen; only StatisticsScreen carries Args.
 */
package ru.renlero.flex.navigation.global

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.renlero.flex.navigation.core.NavGraphApi
import ru.renlero.flex.navigation.core.screen.FragmentScreen

/**
 * <p> Точки входа в сценарий работы с заданиями.
 *
 */
interface TaskListNavGraphApi : NavGraphApi {

    interface PreviousScreen : TaskListNavGraphApi, FragmentScreen

    interface TaskScreen : TaskListNavGraphApi, FragmentScreen

    interface StatisticsScreen : TaskListNavGraphApi, FragmentScreen {
        @Parcelize
        data class Args(
            val title: String,
            val taskIds: Set<Long>
        ) : Parcelable
    }
}
