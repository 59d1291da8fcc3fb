/*
 * Builds a SellerPickupTask from a stored TaskEntity by sending each stored field through the
 * matching mapper held by the AppState receiver. Memos and seller cargo are converted element by
 * element. Cargo mapping goes through the cargoMapper nested in sellerCargoMapper. The two local
 * sync flags are copied onto the result after it is constructed.
 */
package app.task.data

import app.di.core.AppState
import java.util.ArrayList
import ru.renlero.flex.common.data.entities.TaskEntity
import ru.renlero.flex.common.domain.model.Memo
import ru.renlero.flex.common.domain.model.base.BaseDbTask
import ru.renlero.flex.common.domain.model.seller.SellerCargo
import ru.renlero.flex.common.domain.model.seller.SellerContent
import ru.renlero.flex.common.domain.model.seller.SellerPickupTask

class SellerPickupTaskMapFunction(private val receiver: AppState) :
    (TaskEntity) -> BaseDbTask {

    /**
     * Maps a stored task entity to a SellerPickupTask. Every field comes from taskEntity, converted by the
     * receiver's mappers.
     */
    override fun invoke(taskEntity: TaskEntity): BaseDbTask {
        val address = receiver.addressMapper.toAddress(taskEntity.address)
        val timeRange = receiver.timeRangeMapper.toTimeRange(taskEntity.timeRange)
        val text = taskEntity.description
        val id = taskEntity.id
        val completeTime = taskEntity.completeTime
        val iterable = taskEntity.memos
        // Memos keep their stored order; an empty memo list gives an empty list, not null.
        val arrayList = ArrayList<Memo>(iterable.size)
        var iterator = iterable.iterator()
        while (iterator.hasNext()) {
            val entity = iterator.next()
            val item = receiver.memoMapper.fromEntity(entity)
            arrayList.add(item)
        }

        // Seller content is only built when the task has cargo
        val sellerCargo = taskEntity.sellerCargo
        val sellerCargoMapper = receiver.sellerCargoMapper
        // When there are no cargo entities, byId stays null and the task is built without
        // SellerContent.
        val byId = if (sellerCargo.isNotEmpty()) {
            val cargos = ArrayList<SellerCargo>(sellerCargo.size)
            for (cargoEntity in sellerCargo) {
                val cargoMapper = sellerCargoMapper.cargoMapper
                // The entity's single barcode becomes a one-element set.
                val barcodes = setOf(cargoEntity.barcode)
                val cargoId = cargoEntity.id
                val cargoState = cargoMapper.stateMapper.toState(cargoEntity.state)
                val taskId = cargoEntity.taskId
                val localIsSelected = cargoEntity.localIsSelected
                val cargoType = cargoMapper.typeMapper.toType(cargoEntity.type)
                cargos.add(SellerCargo(cargoId, cargoState, cargoType, taskId, localIsSelected, barcodes))
            }
            // The content key is computed from the mapped cargos, so it is built only after the
            // loop has filled the list.
            SellerContent(sellerCargoMapper.toContentKey(cargos), cargos)
        } else {
            null
        }

        val recipient = receiver.recipientMapper.toRecipient(taskEntity.recipient)
        val sortPriority = taskEntity.sortPriority
        val taskState = receiver.taskStateMapper.toTaskState(taskEntity.state)
        val localOriginalPrevious = taskEntity.isPrevious
        val taskType = receiver.taskTypeMapper.toTaskType(taskEntity.type)

        // The arguments are positional, so their order must match the SellerPickupTask
        // constructor; swapping two values of the same type would still compile.
        return SellerPickupTask(
            id,
            address,
            timeRange,
            arrayList,
            taskState,
            taskType,
            sortPriority,
            completeTime,
            localOriginalPrevious,
            text,
            recipient,
            byId
        ).also {
            // These flags are not constructor arguments here, so they are copied onto the built
            // task before it is returned.
            it.localFullInfoFetched = taskEntity.localFullInfoFetched
            it.localIsSynced = taskEntity.localIsSynced
        }
    }
}
