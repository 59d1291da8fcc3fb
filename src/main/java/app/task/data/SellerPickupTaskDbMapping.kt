/*
 * Converts a stored seller pickup row into the domain task through the mappers that AppState
 * holds. The stored cargo items are mapped first and grouped into content. The task is built from
 * that content and its own fields. Its local fetch and sync flags are not constructor arguments,
 * so they are copied onto the built task afterwards.
 */
package app.task.data

import app.di.core.AppState
import ru.renlero.flex.common.data.dbmodel.seller.SellerPickupTaskDb
import ru.renlero.flex.common.domain.model.seller.SellerCargo
import ru.renlero.flex.common.domain.model.seller.SellerContent
import ru.renlero.flex.common.domain.model.seller.SellerPickupTask

/** A stored seller pickup with its cargo, as its screens show it (the cargo as [SellerPickupTaskMapFunction] maps it). */
fun AppState.map(model: SellerPickupTaskDb): SellerPickupTask {
    val cargoMapper = sellerCargoMapper.cargoMapper
    val cargo = model.cargo.map {
        SellerCargo(it.id, cargoMapper.stateMapper.toState(it.state), cargoMapper.typeMapper.toType(it.type), it.taskId,
            it.localIsSelected, setOf(it.barcode))
    }
    // A pickup with no stored cargo gets null content rather than an empty one. For example, three
    // stored items give content keyed by toContentKey over all three.
    val content = if (cargo.isNotEmpty()) SellerContent(sellerCargoMapper.toContentKey(cargo), cargo) else null
    return SellerPickupTask(
        model.id,
        addressMapper.toAddress(model.address),
        timeRangeMapper.toTimeRange(model.timeRange),
        model.memos.map(memoMapper::fromDb),
        taskStateMapper.toTaskState(model.state),
        taskTypeMapper.toTaskType(model.type),
        model.sortPriority,
        model.completeTime,
        model.isPrevious,
        model.description,
        recipientMapper.toRecipient(model.recipient),
        content
    ).also {
        it.localFullInfoFetched = model.localFullInfoFetched
        it.localIsSynced = model.localIsSynced
    }
}
