/*
 * Converts a raw task payload into a database task entity, handing address, boxes, memo, timeslot
 * and cancel reasons to injected sub-mappers. applyMap first stores the task id on the box and
 * memo mappers, then builds the entity. Required fields are read with non-null assertions, and
 * optional ones fall back to defaults. findMissedParams lists the fields that must be present.
 */
package ru.renlero.flex.flextasklist.data.model.raw

import app.di.factory2.Rfc3339Parser
import ru.renlero.flex.base.data.EssentialMapper
import ru.renlero.flex.common.data.dbmodel.flex.TaskStateDb
import ru.renlero.flex.common.data.dbmodel.flex.TaskTypeDb
import ru.renlero.flex.common.data.entities.flex.FTaskEntity
import ru.renlero.flex.memo.data.model.raw.MemoRaw
import ru.renlero.flex.cysavex.data.model.response.CancelReasonRaw

/**
 * Scalar fields are nullable as received, while boxes and cancelReasons are non-null lists.
 */
class TaskRaw(
    val address: AddressRaw?,
    val boxes: List<BoxRaw>,
    val id: Long?,
    val name: String?,
    val orderId: Long?,
    val phone: String?,
    val comment: String?,
    val sortNum: Int?,
    val state: String?,
    val distance: Int?,
    val offerTimelimit: String?,
    val timeslot: TimeslotRaw?,
    val stateAllottedTime: Int?,
    val type: String?,
    val deliveryToDoor: Boolean?,
    val memo: MemoRaw?,
    val memoAvailable: Boolean?,
    val price: String?,
    val isActive: Boolean?,
    val cancelReasons: List<CancelReasonRaw>
) {
    class MapperToTaskEntity(
        private val mapperToAddressDb: AddressRaw.MapperToAddressDb,
        private val mapperToBox: BoxRaw.MapperToBox,
        private val mapperToMemoEntity: MemoRaw.MapperToMemoEntity,
        private val mapperToTimeslotDb: TimeslotRaw.MapperToTimeslotDb,
        private val mapperToTaskCancellationDbModel: CancelReasonRaw.MapperToTaskCancellationDbModel
    ) : EssentialMapper<TaskRaw, FTaskEntity>() {

        /**
         * deliveryToDoor true overrides the mapped type, so type "x" with deliveryToDoor true
         * gives DELIVERY_TO_DOOR. getByValue still runs first, so a null type throws even then.
         */
        private fun TaskRaw.resolveTaskType(): TaskTypeDb {
            val mappedType = TaskTypeDb.getByValue(type!!)
            return if (deliveryToDoor == true) TaskTypeDb.DELIVERY_TO_DOOR
            else mappedType
        }

        override fun applyMap(raw: TaskRaw) = raw.run {
            // The box and memo mappers keep the task id as shared state, so it is assigned before
            // boxes and memo are mapped below. A null id throws here.
            mapperToBox.taskId = id!!
            mapperToMemoEntity.taskId = id
            FTaskEntity().also {
                it.address = address!!.let(mapperToAddressDb::apply)
                it.boxes = boxes.map(mapperToBox::invoke)
                it.id = id
                // Missing optional text becomes "", distance becomes 0, and the flags below become
                // false.
                it.name = name ?: ""
                it.orderId = orderId!!
                it.phone = phone ?: ""
                it.comment = comment ?: ""
                it.sortNum = sortNum!!
                it.state = TaskStateDb.getByValue(state!!)
                it.distance = distance ?: 0
                // Parsed as an RFC 3339 timestamp only when present, otherwise left null, as are
                // timeslot, memo and price.
                it.offerTimelimit = offerTimelimit?.let(Rfc3339Parser::parse)
                it.timeslot = timeslot?.let(mapperToTimeslotDb::apply)
                it.stateAllottedTime = stateAllottedTime!!
                it.type = resolveTaskType()
                it.memo = memo?.let(mapperToMemoEntity::apply)
                it.memoAvailable = memoAvailable ?: false
                it.price = price
                it.isActive = isActive ?: false
                it.cancelReasons = cancelReasons.map(mapperToTaskCancellationDbModel::invoke)
            }
        }

        /**
         * These names match the fields applyMap asserts non-null, plus the two list fields.
         */
        override fun findMissedParams(raw: TaskRaw) {
            raw.run {
                nullCheck(
                    ::address,
                    ::boxes,
                    ::id,
                    ::orderId,
                    ::sortNum,
                    ::type,
                    ::state,
                    ::stateAllottedTime,
                    ::cancelReasons
                )
            }
        }
    }
}
