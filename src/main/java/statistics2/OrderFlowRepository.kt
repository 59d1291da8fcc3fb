/*
 * Wraps the data source's lookup of one order by id in a cold flow that emits once. The lookup
 * runs on the IO dispatcher again each time the flow is collected.
 */
package statistics2

import app.statistics.source.OrderDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import ru.renlero.flex.statistics.domain.model.Order

class OrderFlowRepository(
    private val repository: OrderDataSource
) : OrderSource {
    override fun getOrder(orderId: Long): Flow<Order> {
        return flow {
            val order = repository.getOrderById(orderId)
            emit(order)
        }.flowOn(Dispatchers.IO)
    }
}
