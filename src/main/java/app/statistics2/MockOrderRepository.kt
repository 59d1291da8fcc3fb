/*
 * Implements OrderDataSource without any network access. It suspends for two seconds and then maps
 * a hard-coded OrderResponseRaw through the same MapperToOrder type that OrderRepositoryImpl uses.
 * Only the order id comes from the caller, so every call yields the same payout, status and two
 * tasks.
 */
package app.statistics2

import app.statistics.source.OrderDataSource
import kotlinx.coroutines.delay
import ru.renlero.flex.statistics.data.model.AddressRaw
import ru.renlero.flex.statistics.data.model.OrderResponseRaw
import ru.renlero.flex.statistics.data.model.TaskRaw
import ru.renlero.flex.statistics.data.model.TimeslotRaw
import ru.renlero.flex.statistics.domain.model.Order
import ru.renlero.flex.statistics.domain.model.OrderStatus
import ru.renlero.flex.statistics.domain.model.TaskType

/**
 * mapperToOrder is called like a function, so MapperToOrder must provide an invoke operator.
 */
class MockOrderRepository(
    val mapperToOrder: OrderResponseRaw.MapperToOrder
) : OrderDataSource {

    // Returns a fixed order after a simulated network delay.
    override suspend fun getOrderById(orderId: Long): Order {
        // delay suspends rather than blocks the thread. If the caller's coroutine is cancelled
        // during the wait, it throws CancellationException and no order is returned.
        delay(2000)
        // The amounts add up: 1000.00 + 500.00 - 45.00 = 1455.00, and 45.00 is 3 percent of
        // 1500.00, matching partnerPercent. Status and task types are passed as the enums' string
        // form. The pickup task has a null doneAt, while the drop task has a doneAt inside its
        // timeslot, so the mapper receives both an unfinished and a finished task.
        return mapperToOrder(
            OrderResponseRaw(
                orderId = orderId.toString(),
                payout = "1455.00",
                priceForDelivery = "1000.00",
                priceForReturn = "500.00",
                commission = "-45.00",
                partnerPercent = 3,
                status = OrderStatus.ORDER_STATUS_DONE.toString(),
                tasks = listOf(
                    TaskRaw(
                        address = AddressRaw(
                            latitude = 0.0,
                            longitude = 0.0,
                            text = "Москва, Примерная ул., 1 стр. 1, кв. 1, подъезд 3, этаж 5"
                        ),
                        type = TaskType.PICKUP.toString(),
                        timeslot = TimeslotRaw(
                            from = "2023-12-05T07:55:02Z", to = "2023-12-05T08:55:02Z"
                        ),
                        doneAt = null,
                        null
                    ),
                    TaskRaw(
                        address = AddressRaw(
                            latitude = 0.0,
                            longitude = 0.0,
                            text = "Москва, Примерная ул., 1 стр. 1, кв. 1, подъезд 3, этаж 7"
                        ),
                        type = TaskType.DROP.toString(),
                        timeslot = TimeslotRaw(
                            from = "2023-12-05T09:55:02Z", to = "2023-12-05T10:55:02Z"
                        ),
                        doneAt = "2023-12-05T10:00:59.119544Z",
                        null
                    )
                )
            )
        )
    }
}
