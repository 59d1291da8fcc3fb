/*
 * Adapts the DeliveryOrderMapper's list map to a plain list-to-list function type.
 */
package app.task.data

import deliverymappers.DeliveryOrderMapper

private class ListMapperReference(
    private val receiver: DeliveryOrderMapper
) : (List<Any?>) -> List<Any?> {

    override fun invoke(t: List<Any?>): List<Any?> = receiver.map(t)
}
