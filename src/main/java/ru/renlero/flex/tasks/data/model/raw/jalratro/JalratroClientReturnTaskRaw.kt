/*
 * Turns a raw client-return task into a TaskEntity through a nested mapper that delegates address,
 * time range, memos, items and completion time to injected sub-mappers. findMissedParams names the
 * required fields, and applyMap asserts those same fields non-null with !!. The memo and item
 * mappers share state through their taskId, which applyMap sets before using each one.
 */
package ru.renlero.flex.tasks.data.model.raw.jalratro

import app.mapping2.CompleteTime
import items.ItemExpander
import ru.renlero.flex.base.data.EssentialMapper
import ru.renlero.flex.common.data.dbmodel.TaskStateDb
import ru.renlero.flex.common.data.dbmodel.TaskTypeDb
import ru.renlero.flex.common.data.entities.TaskEntity
import ru.renlero.flex.memo.data.model.raw.MemoRaw
import ru.renlero.flex.tasks.data.model.raw.AddressRaw
import ru.renlero.flex.tasks.data.model.raw.DeliveryTimeRangeRaw
import ru.renlero.flex.tasks.data.model.raw.ItemRaw

/**
 * Every field is nullable; which ones must be present is decided by findMissedParams, not by the
 * types.
 */
data class JalratroClientReturnTaskRaw(
        val address: AddressRaw?,
        val deliveryTimeRange: DeliveryTimeRangeRaw?,
        val description: String?,
        val id: Long?,
        val items: List<ItemRaw>?,
        val memos: List<MemoRaw>?,
        val sortPriority: Int?,
        val state: String?,
        val howToGet: String?,
        val jalratroNumber: String?,
        val completeTime: String?
) {
    class MapperToJalratroClientReturnTaskEntity(
            private val mapperToAddress: AddressRaw.MapperToAddress,
            private val mapperToDeliveryTimeRange: DeliveryTimeRangeRaw.MapperToTimeRange,
            private val mapperToMemoEntity: MemoRaw.MapperToMemoEntity,
            private val mapperToJalratroItemEntity: ItemRaw.MapperToJalratroClientReturnItemEntity,
            private val mapperToCompleteTime: CompleteTime.CompleteTimeMapper
    ) : EssentialMapper<JalratroClientReturnTaskRaw, TaskEntity>() {

        override fun applyMap(raw: JalratroClientReturnTaskRaw): TaskEntity = TaskEntity().apply {
            address = raw.address!!.let { mapperToAddress.apply(it) }
            timeRange = raw.deliveryTimeRange!!.let { mapperToDeliveryTimeRange.apply(it) }
            description = raw.description ?: ""
            id = raw.id!!
            // The memo mapper reads taskId while mapping, so it must be set before the memos line
            // or memos would get a stale id.
            mapperToMemoEntity.taskId = id
            memos = raw.memos!!.map { it }.map { mapperToMemoEntity(it) }
            sortPriority = raw.sortPriority ?: 0
            state = TaskStateDb.getByValue(raw.state!!)
            type = TaskTypeDb.JALRATRO_CLIENT_RETURN
            howToGet = raw.howToGet ?: ""
            // A null jalratroNumber gives an empty name instead of a prefix with no number.
            jalratroName = raw.jalratroNumber?.let { number -> "Acme Locker $number" } ?: ""
            // There is no safe call here, so a null completeTime is still wrapped and passed to
            // the mapper.
            completeTime = raw.completeTime.let { mapperToCompleteTime.apply(CompleteTime(it)) }
            // Set before the item mapping below, for the same reason as the memo mapper's taskId.
            mapperToJalratroItemEntity.taskId = id
            jalratroClientReturnItems =
                    ItemExpander
                            .expandByQuantity(raw.items!!)
                            .map { mapperToJalratroItemEntity(it) }
            // Counts the entries left after expandByQuantity, which need not match raw.items.size.
            partsNumber = jalratroClientReturnItems.size
        }

        /**
         * Five fields must be non-null, and items must also be non-empty.
         */
        override fun findMissedParams(raw: JalratroClientReturnTaskRaw) {
            nullCheck(raw::id, raw::address, raw::deliveryTimeRange, raw::state, raw::memos)
            nullAndEmptyCollectionCheck(raw::items)
        }
    }
}
