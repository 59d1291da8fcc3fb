/*
 * Defines the two statistics screens as navigation graph entries. Each one pairs a fragment with a
 * fixed tag and also implements the matching global StatisticsNavGraphApi screen type.
 */
package ru.renlero.flex.statistics.navigation

import app.statistics.PaymentDetailsFragment
import orderdetails.OrderDetailsFragment

import ru.renlero.flex.navigation.core.NavGraph
import ru.renlero.flex.navigation.global.StatisticsNavGraphApi

sealed interface StatisticNavGraph : NavGraph {
    object PaymentDetailsScreen : StatisticNavGraph, StatisticsNavGraphApi.StatisticsScreen {
        /**
         * This is a getter, so each read builds a new fragment instance instead of reusing one.
         */
        override val fragment get() = PaymentDetailsFragment()
        override val tag: String = "PaymentDetailsFragment"
    }

    object OrderDerailsScreen : StatisticNavGraph, StatisticsNavGraphApi.OrderDetailsScreen {
        override val fragment get() = OrderDetailsFragment()
        override val tag: String = "OrderDerailsFragment"
    }
}
