/*
 * Declares the statistics entry screens as nested interfaces of StatisticsNavGraphApi that are
 * also FragmentScreens.
 */
package ru.renlero.flex.navigation.global

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.renlero.flex.navigation.core.NavGraphApi
import ru.renlero.flex.navigation.core.screen.FragmentScreen

/**
 * <p> Точки входа в сценарий статистики.
 *
 */
interface StatisticsNavGraphApi : NavGraphApi {

    /**
     * Takes no Args, unlike OrderDetailsScreen, whose Parcelable Args holds a single order id.
     */
    interface StatisticsScreen : StatisticsNavGraphApi, FragmentScreen

    /**
     * Экран заказа
     */
    interface OrderDetailsScreen : StatisticsNavGraphApi, FragmentScreen {
        @Parcelize
        data class Args(
            val orderId: Long,
        ) : Parcelable
    }
}
