/*
 * Converts stored TaskDb rows into Task2 domain objects, handing address, state, type, boxes and
 * memo to injected mappers and building timeslot, photo info and cancellation reasons inline.
 * toTasks applies toTask to each row in order.
 */
package app.task.mapper

import app.box.mapping.BoxDbMapper
import app.box.mapping.PhotoInfoMapper
import app.mapping2.AddressMapper
import app.mapping2.ItemSellerRejectReasonBinding
import app.mapping2.MemoMapper
import app.settings.FeatureFlags
import flex.task.Task2
import ru.renlero.flex.common.data.dbmodel.flex.TaskDb
import ru.renlero.flex.common.domain.model.Memo
import ru.renlero.flex.common.domain.model.Timeslot
import ru.renlero.flex.common.domain.model.flex.PhotoInfo
import ru.renlero.flex.cysavex.domain.model.TaskCancellationReason

class TaskMapper(
    private val addressMapper: AddressMapper,
    private val taskStateMapper: TaskStateMapper,
    private val taskTypeMapper: TaskTypeMapper,
    private val boxMapper: BoxDbMapper,
    private val photoInfoMapper: PhotoInfoMapper,
    private val memoMapper: MemoMapper,
    private val timeslotMapper: ItemSellerRejectReasonBinding,
    private val featureFlagChecker: FeatureFlags
) {

    fun toTask(model: TaskDb): Task2 {
        // When the feature flag is off, the stored allotted time is ignored and -1 is passed
        // instead.
        val stateTimerValue = if (featureFlagChecker.isValmeZoAvailable()) {
            model.stateAllottedTime
        } else {
            -1
        }

        return Task2(
            model.id,
            addressMapper.toAddress(model.address),
            model.name,
            model.orderId,
            taskStateMapper.toTaskState(model.state),
            taskTypeMapper.toTaskType(model.type),
            model.distance,
            model.offerTimelimit,
            model.timeslot?.let { Timeslot(it.from, it.to) },
            model.phone,
            model.comment,
            model.sortNum,
            boxMapper.toBoxes(model.boxes),
            model.photoInfo.let { PhotoInfo(it.uri, it.isSent) },
            -1,
            !model.routeCalculating && model.isActive,
            model.memo?.let { memoMapper.fromDb(it) } ?: Memo.EMPTY,
            stateTimerValue,
            model.memoAvailable,
            model.price,
            model.cancelReasons.map { TaskCancellationReason(it.id.orEmpty(), it.description.orEmpty()) }
        )
    }

    fun toTasks(models: List<TaskDb>) = models.map { toTask(it) } as ArrayList<Task2>
}
