/*
 * Translates the stored order state into the delivery order's domain state, each value to its
 * same-named counterpart.
 */
package app.mapping2

import ru.renlero.flex.common.data.dbmodel.OrderStateDb
import ru.renlero.flex.common.domain.model.delivery.DeliveryOrder

class OrderStateMapper {
    fun toState(state: OrderStateDb): DeliveryOrder.State {
        // With no else branch, this when must cover every OrderStateDb value, so adding one fails
        // to compile until it is mapped here.
        return when (state) {
            OrderStateDb.UNDONE -> DeliveryOrder.State.UNDONE
            OrderStateDb.DONE -> DeliveryOrder.State.DONE
            OrderStateDb.REJECT -> DeliveryOrder.State.REJECT
            OrderStateDb.PARTIALLY_DONE -> DeliveryOrder.State.PARTIALLY_DONE
        }
    }
}
