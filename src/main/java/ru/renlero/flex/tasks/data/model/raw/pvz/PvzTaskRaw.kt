/*
 * Holds the raw, all-nullable form of a PVZ task and turns it into a TaskEntity through the nested
 * mapper. The mapper delegates the address, time range, memos, postings, tare boxes, business
 * hours and completion time to injected child mappers. Before the posting, tare box and memo lists
 * are mapped, it assigns the task id to those child mappers. Optional fields get defaults in
 * applyMap, and the fields it dereferences with !! are listed in findMissedParams.
 */
package ru.renlero.flex.tasks.data.model.raw.pvz

import app.mapping2.CompleteTime
import ru.renlero.flex.base.data.EssentialMapper
import ru.renlero.flex.common.data.dbmodel.TaskStateDb
import ru.renlero.flex.common.data.dbmodel.TaskTypeDb
import ru.renlero.flex.common.data.entities.TaskEntity
import ru.renlero.flex.memo.data.model.raw.MemoRaw
import ru.renlero.flex.tasks.data.model.raw.AddressRaw
import ru.renlero.flex.tasks.data.model.raw.BusinessHoursRaw
import ru.renlero.flex.tasks.data.model.raw.DeliveryTimeRangeRaw
import ru.renlero.flex.tasks.data.model.raw.PostingRaw
import ru.renlero.flex.tasks.data.model.raw.TareBoxRaw

data class PvzTaskRaw(
    val address: AddressRaw?,
    val deliveryTimeRange: DeliveryTimeRangeRaw?,
    val id: Long?,
    val postings: List<PostingRaw>?,
    val boxTares: List<TareBoxRaw>?,
    val memos: List<MemoRaw>?,
    val sortPriority: Int?,
    val state: String?,
    val howToGet: String?,
    val businessHours: BusinessHoursRaw?,
    val phone: String?,
    val completeTime: String?,
    val acceptedCargoCount: Int?
) {

    class MapperToPvzTaskEntity(
        private val mapperToAddress: AddressRaw.MapperToAddress,
        private val mapperToDeliveryTimeRange: DeliveryTimeRangeRaw.MapperToTimeRange,
        private val mapperToMemoEntity: MemoRaw.MapperToMemoEntity,
        private val mapperToPvzPostingEntity: PostingRaw.MapperToPvzPostingEntity,
        private val mapperToPvzTareBoxEntity: TareBoxRaw.MapperToPvzTareBoxEntity,
        private val mapperToBusinessHours: BusinessHoursRaw.MapperToBusinessHours,
        private val mapperToCompleteTime: CompleteTime.CompleteTimeMapper
    ) : EssentialMapper<PvzTaskRaw, TaskEntity>() {

        /**
         * Mutable and shared by every mapping this instance performs; it defaults to PVZ_RETURN,
         * so a caller needing another task type sets it before mapping.
         */
        var taskType = TaskTypeDb.PVZ_RETURN

        override fun findMissedParams(raw: PvzTaskRaw) {
            // These are exactly the four fields that applyMap dereferences with !!; every other
            // field gets a default or stays null there.
            nullCheck(
                raw::id,
                raw::address,
                raw::deliveryTimeRange,
                raw::state
            )
        }

        override fun applyMap(raw: PvzTaskRaw): TaskEntity {
            val entity = TaskEntity()

            entity.address = mapperToAddress.apply(raw.address!!)
            entity.timeRange = mapperToDeliveryTimeRange.apply(raw.deliveryTimeRange!!)
            entity.id = raw.id!!

            // The child mappers receive the task id through a mutable property rather than a
            // parameter, so it is assigned here before the memo list is mapped.
            mapperToMemoEntity.taskId = entity.id
            entity.memos = raw.memos?.map(mapperToMemoEntity::invoke) ?: emptyList()
            entity.sortPriority = raw.sortPriority ?: 0
            entity.state = TaskStateDb.getByValue(raw.state!!)
            entity.type = taskType
            entity.howToGet = raw.howToGet ?: ""
            // An empty phone string is stored as null, so there is one representation for a
            // missing phone.
            entity.phone = if (raw.phone.isNullOrEmpty()) null else raw.phone
            entity.completeTime = mapperToCompleteTime.apply(CompleteTime(raw.completeTime))

            // Same pattern as the memo mapper: both ids are assigned before the posting and tare
            // box lists below are mapped.
            mapperToPvzPostingEntity.taskId = entity.id
            mapperToPvzTareBoxEntity.taskId = entity.id

            entity.pvzPostings = raw.postings?.map(mapperToPvzPostingEntity::invoke) ?: emptyList()
            entity.pvzTareBox = raw.boxTares?.map(mapperToPvzTareBoxEntity::invoke) ?: emptyList()
            // Example: 3 postings and 2 tare boxes give partsNumber 5, while cargoIds below holds
            // only the 3 posting ids.
            entity.partsNumber = entity.pvzPostings.size + entity.pvzTareBox.size
            entity.cargoIds = entity.pvzPostings.map { it.id }
            // Unlike the lists, absent business hours stay null instead of getting an empty
            // default.
            entity.businessHours = raw.businessHours?.let(mapperToBusinessHours::apply)
            entity.acceptedCargoCount = raw.acceptedCargoCount

            return entity
        }
    }
}
