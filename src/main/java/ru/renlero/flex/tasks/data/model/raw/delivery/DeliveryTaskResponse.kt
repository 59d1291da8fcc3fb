/*
 * Turns a delivery task response into a TaskEntity by handing its client payload to the
 * DeliveryTaskRaw mapper supplied at construction.
 */
package ru.renlero.flex.tasks.data.model.raw.delivery

import ru.renlero.flex.base.data.EssentialMapper
import ru.renlero.flex.common.data.entities.TaskEntity

data class DeliveryTaskResponse(
        val client: DeliveryTaskRaw?
) {

    class MapperToDeliveryTaskEntity(private val mapperToDeliveryTaskEntity: DeliveryTaskRaw.MapperToDeliveryTaskEntity
    ) : EssentialMapper<DeliveryTaskResponse, TaskEntity>() {

        /**
         * Throws NullPointerException when client is null, because of the !! before delegating.
         */
        override fun applyMap(raw: DeliveryTaskResponse): TaskEntity =
                mapperToDeliveryTaskEntity.apply(raw.client!!)

        override fun findMissedParams(raw: DeliveryTaskResponse) {
            nullCheck(raw::client)
        }
    }
}
