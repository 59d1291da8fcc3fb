/*
 * Turns a response that carries up to four optional task payloads into one TaskEntity. getTaskType
 * picks a type from whichever payload is present. The nested mapper needs its taskType set first;
 * it passes that type to the payload mapper and maps the payload that matches it.
 */
package ru.renlero.flex.tasks.data.model.raw.pvz

import ru.renlero.flex.base.data.EssentialMapper
import ru.renlero.flex.common.data.dbmodel.TaskTypeDb
import ru.renlero.flex.common.data.entities.TaskEntity

data class PvzTaskResponse(
    val pickupPvz: PvzTaskRaw?,
    val transferPvz: PvzTaskRaw?,
    val sellerPickupReturn: PvzTaskRaw?,
    val sellerPickupPvzReturn: PvzTaskRaw?
) {
    /**
     * Checks run in a fixed order, so transferPvz wins over the others. If all four are null, the
     * result is PVZ_RETURN, which maps pickupPvz.
     */
    fun getTaskType(): TaskTypeDb = when {
        transferPvz != null -> TaskTypeDb.PVZ_DELIVERY
        sellerPickupReturn != null -> TaskTypeDb.SELLER_PICKUP_RETURN
        sellerPickupPvzReturn != null -> TaskTypeDb.SELLER_PICKUP_PVZ_RETURN
        else -> TaskTypeDb.PVZ_RETURN
    }

    class MapperToPvzPlacementTaskEntity(
        private val mapperToPvzTaskEntity: PvzTaskRaw.MapperToPvzTaskEntity
    ) : EssentialMapper<PvzTaskResponse, TaskEntity>() {

        /**
         * Must be assigned before applyMap or findMissedParams runs, or reading it throws.
         */
        lateinit var taskType: TaskTypeDb

        override fun applyMap(raw: PvzTaskResponse): TaskEntity {
            // Set before delegating so the payload mapper uses the same type.
            mapperToPvzTaskEntity.taskType = taskType
            return when (taskType) {
                TaskTypeDb.PVZ_DELIVERY -> mapperToPvzTaskEntity.apply(raw.transferPvz!!)
                TaskTypeDb.SELLER_PICKUP_RETURN -> mapperToPvzTaskEntity.apply(raw.sellerPickupReturn!!)
                TaskTypeDb.SELLER_PICKUP_PVZ_RETURN -> mapperToPvzTaskEntity.apply(raw.sellerPickupPvzReturn!!)
                else -> mapperToPvzTaskEntity.apply(raw.pickupPvz!!)
            }
        }

        /**
         * Checks the same field per type that applyMap dereferences with !!.
         */
        override fun findMissedParams(raw: PvzTaskResponse) = when (taskType) {
            TaskTypeDb.PVZ_DELIVERY -> raw::transferPvz.nullCheck()
            TaskTypeDb.SELLER_PICKUP_RETURN -> raw::sellerPickupReturn.nullCheck()
            TaskTypeDb.SELLER_PICKUP_PVZ_RETURN -> raw::sellerPickupPvzReturn.nullCheck()
            else -> raw::pickupPvz.nullCheck()
        }
    }
}
