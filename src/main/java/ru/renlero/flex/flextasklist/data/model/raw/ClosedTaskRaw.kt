/*
 * Turns a raw closed-task record from the server into a domain ClosedTask. The address goes to the
 * injected address mapper. The state and type strings are first looked up in TaskStateDb and
 * TaskTypeDb, then passed through the domain state and type mappers.
 */
package ru.renlero.flex.flextasklist.data.model.raw

import app.task.mapper.TaskStateMapper
import app.task.mapper.TaskTypeMapper
import flex.task.ClosedTask
import ru.renlero.flex.base.data.EssentialMapper
import ru.renlero.flex.common.data.dbmodel.flex.TaskStateDb
import ru.renlero.flex.common.data.dbmodel.flex.TaskTypeDb

class ClosedTaskRaw(
    val address: AddressRaw?,
    val id: Long?,
    val name: String?,
    val orderId: Long?,
    val state: String?,
    val type: String?,
    val deliveryToDoor: Boolean?
) {
    class MapperToClosedTask(
        private val mapperToAddress: AddressRaw.MapperToAddress,
        private val taskStateMapper: TaskStateMapper,
        private val taskTypeMapper: TaskTypeMapper
    ) : EssentialMapper<ClosedTaskRaw, ClosedTask>() {

        override fun applyMap(raw: ClosedTaskRaw): ClosedTask = raw.run {
            val mappedAddress = mapperToAddress.apply(address!!)
            ClosedTask(
                id!!,
                orderId!!,
                mappedAddress,
                name.orEmpty(),
                taskStateMapper.toTaskState(TaskStateDb.getByValue(state!!)),
                taskTypeMapper.toTaskType(resolveTaskType())
            )
        }

        // Door delivery overrides the type reported by the server
        private fun ClosedTaskRaw.resolveTaskType(): TaskTypeDb {
            val taskType = TaskTypeDb.getByValue(type!!)
            // Only an explicit true overrides the type, so a null flag counts as false. type is
            // still looked up first, so a null type fails even for door deliveries.
            return if (deliveryToDoor == true) TaskTypeDb.DELIVERY_TO_DOOR
            else taskType
        }

        override fun findMissedParams(raw: ClosedTaskRaw) {
            // These are exactly the fields applyMap dereferences with !!; name and deliveryToDoor
            // may be null.
            nullCheck(raw::address, raw::id, raw::orderId, raw::type, raw::state)
        }
    }
}
