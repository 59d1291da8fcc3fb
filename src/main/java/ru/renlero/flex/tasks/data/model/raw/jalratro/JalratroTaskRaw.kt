/*
 * Holds a parcel-locker task as deserialized and turns it into a TaskEntity.
 * MapperToJalratroTaskEntity passes each nested raw object to its own sub-mapper and fills
 * defaults for optional fields. Before the memo and posting mappers run, it sets their taskId, so
 * their output is tied to this task.
 */
package ru.renlero.flex.tasks.data.model.raw.jalratro

import app.mapping2.CompleteTime
import ru.renlero.flex.base.data.EssentialMapper
import ru.renlero.flex.common.data.dbmodel.TaskStateDb
import ru.renlero.flex.common.data.dbmodel.TaskTypeDb
import ru.renlero.flex.common.data.entities.TaskEntity
import ru.renlero.flex.memo.data.model.raw.MemoRaw
import ru.renlero.flex.tasks.data.model.raw.AddressRaw
import ru.renlero.flex.tasks.data.model.raw.DeliveryTimeRangeRaw
import ru.renlero.flex.tasks.data.model.raw.PostingRaw

/**
 * Объект для десериализации сырой таски постомата.
 */
data class JalratroTaskRaw(
    val address: AddressRaw?,
    val deliveryTimeRange: DeliveryTimeRangeRaw?,
    val id: Long?,
    val postings: List<PostingRaw>?,
    val memos: List<MemoRaw>?,
    val sortPriority: Int?,
    val state: String?,
    val howToGet: String?,
    val jalratroNumber: String?,
    val completeTime: String?
) {
    /**
     * The memo and posting sub-mappers carry a mutable taskId between calls. Each map therefore
     * sets it right before using them.
     */
    class MapperToJalratroTaskEntity(
        private val mapperToAddress: AddressRaw.MapperToAddress,
        private val mapperToDeliveryTimeRange: DeliveryTimeRangeRaw.MapperToTimeRange,
        private val mapperToMemoEntity: MemoRaw.MapperToMemoEntity,
        private val mapperToJalratroPostingEntity: PostingRaw.MapperToJalratroPostingEntity,
        private val mapperToCompleteTime: CompleteTime.CompleteTimeMapper
    ) :
        EssentialMapper<JalratroTaskRaw, TaskEntity>() {

        /**
         * Every entity this mapper builds gets this type. It is JALRATRO_DELIVERY unless
         * reassigned.
         */
        var taskType: TaskTypeDb = TaskTypeDb.JALRATRO_DELIVERY

        /**
         * These are the fields read with !! below, except postings.
         */
        override fun findMissedParams(raw: JalratroTaskRaw) {
            nullCheck(
                raw::id,
                raw::address,
                raw::deliveryTimeRange,
                raw::memos,
                raw::state
            )
        }

        /**
         * Builds the entity in place with apply. Fields are filled in an order that puts id before
         * the mappers that need it.
         */
        override fun applyMap(raw: JalratroTaskRaw) = TaskEntity().apply {
            address = mapperToAddress.apply(raw.address!!)
            timeRange = mapperToDeliveryTimeRange.apply(raw.deliveryTimeRange!!)
            id = raw.id!!
            // This must come before the map below, or each memo entity would get the id left over
            // from the previous task.
            mapperToMemoEntity.taskId = id
            memos = raw.memos!!.map(mapperToMemoEntity)
            // A missing priority sorts as 0.
            sortPriority = raw.sortPriority ?: 0
            state = TaskStateDb.getByValue(raw.state!!)
            type = taskType
            howToGet = raw.howToGet ?: ""
            // A null jalratroNumber gives "", and "12" gives "Acme Locker 12".
            jalratroName = (raw.jalratroNumber?.let { "Acme Locker $it" } ?: "")
            completeTime = mapperToCompleteTime.apply(CompleteTime(raw.completeTime))
            // Same ordering rule as for memos: the id is set before the postings are mapped.
            mapperToJalratroPostingEntity.taskId = id
            jalratroPostings = raw.postings!!.map(mapperToJalratroPostingEntity)
            // Derived from the mapped postings. For example, three postings give partsNumber 3 and
            // three cargoIds, in posting order.
            partsNumber = jalratroPostings.size
            cargoIds = jalratroPostings.map { it.id }
        }
    }
}
