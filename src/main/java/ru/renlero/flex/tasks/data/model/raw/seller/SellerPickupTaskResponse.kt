/*
 * Turns a response with two nullable pickup variants into a TaskEntity through the nested
 * SellerPickupTaskRaw mapper. The caller must set the mapper's taskType first, and it picks which
 * field is read and checked.
 */
package ru.renlero.flex.tasks.data.model.raw.seller

import ru.renlero.flex.base.data.EssentialMapper
import ru.renlero.flex.common.data.dbmodel.TaskTypeDb
import ru.renlero.flex.common.data.entities.TaskEntity

data class SellerPickupTaskResponse(
    val sellerPickup: SellerPickupTaskRaw?,
    val sellerPickupPvz: SellerPickupTaskRaw?
) {
    /**
     * Falls back to SELLER_PICKUP_PVZ even when both fields are null.
     */
    val taskType: TaskTypeDb get() {
        return if (sellerPickup != null) {
            TaskTypeDb.SELLER_PICKUP
        } else {
            TaskTypeDb.SELLER_PICKUP_PVZ
        }
    }

    class MapperToSellerPickupTaskEntity(
        private val mapper: SellerPickupTaskRaw.MapperToSellerPickupTaskEntity
    ) : EssentialMapper<SellerPickupTaskResponse, TaskEntity>() {

        /**
         * lateinit, so reading it in applyMap or findMissedParams before it is assigned throws
         * UninitializedPropertyAccessException.
         */
        lateinit var taskType: TaskTypeDb

        override fun applyMap(raw: SellerPickupTaskResponse): TaskEntity {
            // The inner mapper gets the same type before it is used.
            mapper.taskType = taskType
            return if (taskType == TaskTypeDb.SELLER_PICKUP) {
                // Throws if the field for taskType is null, for example SELLER_PICKUP with only
                // sellerPickupPvz set.
                mapper.apply(raw.sellerPickup!!)
            } else {
                mapper.apply(raw.sellerPickupPvz!!)
            }
        }

        override fun findMissedParams(raw: SellerPickupTaskResponse) {
            if (taskType == TaskTypeDb.SELLER_PICKUP) {
                nullCheck(raw::sellerPickup)
            } else {
                nullCheck(raw::sellerPickupPvz)
            }
        }
    }
}
