/*
 * Loads one order from OrderApi and converts the raw response with the injected mapper. Exceptions
 * from either call reach the caller unchanged.
 */
package app.statistics2

import app.statistics.source.OrderDataSource
import ru.renlero.flex.statistics.data.OrderApi
import ru.renlero.flex.statistics.data.model.OrderResponseRaw
import ru.renlero.flex.statistics.domain.model.Order

class OrderRepositoryImpl(
    val orderApi: OrderApi,
    val mapperToOrder: OrderResponseRaw.MapperToOrder
) : OrderDataSource {

    override suspend fun getOrderById(orderId: Long): Order {
        return mapperToOrder(orderApi.getOrderById(orderId))
    }
}
