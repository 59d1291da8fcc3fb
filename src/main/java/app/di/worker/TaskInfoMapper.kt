/*
 * Converts database task records to domain TaskInfo. Conversion of the address, time range, state,
 * type and arrival request goes to the mappers in the bundle, while the display name and phone are
 * picked here.
 */
package app.di.worker

import app.mapping2.TaskMapperBundle
import ru.renlero.flex.common.data.dbmodel.TaskInfoDb
import ru.renlero.flex.common.data.dbmodel.TaskTypeDb
import ru.renlero.flex.common.data.dbmodel.delivery.ArrivalTimeRequestDb
import ru.renlero.flex.common.domain.model.TaskInfo

class TaskInfoMapper(private val bundle: TaskMapperBundle) : (List<TaskInfoDb>) -> List<TaskInfo> {
    override fun invoke(tasks: List<TaskInfoDb>): List<TaskInfo> = tasks.map {
        val address = bundle.addressMapper.toAddress(it.address)
        val arrivedAt = it.arrivalTimeRequest
        // An accepted arrival time request overrides the task's own window, and a missing or
        // not-accepted request falls back to it.
        val timeRange =
            if (arrivedAt != null && arrivedAt.feedback == ArrivalTimeRequestDb.Feedback.ACCEPT)
                bundle.timeRangeMapper.toTimeRange(arrivedAt.timeRange)
            else bundle.timeRangeMapper.toTimeRange(it.timeRange)
        val state = bundle.taskStateMapper.toTaskState(it.state)
        val type = bundle.taskTypeMapper.toTaskType(it.type)
        // The when lists every type without an else, so a new TaskTypeDb value will not compile
        // until it is placed in one of these groups.
        val clientRelatedName = when (it.type) {
            TaskTypeDb.CLIENT_DELIVERY,
            TaskTypeDb.CLIENT_TO_DOOR_DELIVERY,
            TaskTypeDb.CLIENT_RETURN,
            TaskTypeDb.PRINCIPAL_PICKUP,
            TaskTypeDb.SELLER_PICKUP_PVZ,
            TaskTypeDb.SELLER_PICKUP,
            TaskTypeDb.BANK_CARD_DELIVERY,
            TaskTypeDb.BANK_IDENTIFICATION -> it.recipient.name

            TaskTypeDb.PVZ_DELIVERY,
            TaskTypeDb.PVZ_RETURN,
            TaskTypeDb.SELLER_PICKUP_RETURN,
            TaskTypeDb.SELLER_PICKUP_PVZ_RETURN -> ""

            // Jalratro tasks show the jalratro's name.
            TaskTypeDb.JALRATRO_DELIVERY,
            TaskTypeDb.JALRATRO_UNCALLED_RETURN,
            TaskTypeDb.JALRATRO_CLIENT_RETURN -> it.jalratroName
        }
        // The task's own phone wins, and the recipient's phone is used only when it is null.
        val phone = it.phone ?: it.recipient.phone
        val arrivalTimeRequest = it.arrivalTimeRequest?.let { request ->
            bundle.arrivalTimeRequestMapper.map(request)
        }

        // Arguments are positional, so their order must match the TaskInfo constructor exactly.
        TaskInfo(
            it.id, address, timeRange, state, type, it.completeTime, it.sortPriority,
            it.isTimeReassigned, it.isPrevious, it.localRunningOutUpdated, it.localTimedOutUpdated,
            it.localIsSynced, it.partsNumber, it.isPremium, it.recipient.isCallProhibited,
            it.hasJewellery, it.hasAdultOrder, it.hasAlcoholOrder, it.useSecureCode,
            it.isFullPrepaid, clientRelatedName, phone, arrivalTimeRequest
        )
    }
}
