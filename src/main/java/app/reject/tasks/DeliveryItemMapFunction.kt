/*
 * Exposes DeliveryItemMapper as a Function1 that turns a DeliveryItemDb row into a domain
 * DeliveryItem by calling map.
 */
package app.reject.tasks

import app.di9.DeliveryItemMapper
import ru.renlero.flex.common.data.dbmodel.delivery.DeliveryItemDb
import ru.renlero.flex.common.domain.model.delivery.DeliveryItem

class DeliveryItemMapFunction(
    private val mapper: DeliveryItemMapper
) : Function1<DeliveryItemDb, DeliveryItem> {
    override fun invoke(item: DeliveryItemDb): DeliveryItem = mapper.map(item)
}
