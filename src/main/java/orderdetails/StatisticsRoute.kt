/*
 * Navigation targets: open order details with given arguments, or go back.
 */
package orderdetails

import ru.renlero.flex.navigation.global.StatisticsNavGraphApi

sealed class StatisticsRoute {
    class OrderDetailsRoute(val arguments: StatisticsNavGraphApi.OrderDetailsScreen.Args) : StatisticsRoute()

    object BackRoute : StatisticsRoute()
}
