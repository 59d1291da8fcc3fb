/*
 * Mutable record of one seller pickup task. It combines the shared task models (address, time
 * range, memos, recipient, state and type) with this task's list of SellerCargoDb items and its
 * local flags.
 */
package ru.renlero.flex.common.data.dbmodel.seller

import ru.renlero.flex.common.data.dbmodel.AddressDb
import ru.renlero.flex.common.data.dbmodel.MemoDb
import ru.renlero.flex.common.data.dbmodel.RecipientDb
import ru.renlero.flex.common.data.dbmodel.TaskStateDb
import ru.renlero.flex.common.data.dbmodel.TaskTypeDb
import ru.renlero.flex.common.data.dbmodel.TimeRangeDb

/**
 * Nothing here is validated: no check ties each cargo item's taskId to id, and completeTime is
 * kept as an unparsed String.
 */
data class SellerPickupTaskDb(
    var address: AddressDb,
    var timeRange: TimeRangeDb,
    var description: String,
    var id: Long,
    var memos: List<MemoDb>,
    var recipient: RecipientDb,
    var sortPriority: Int,
    var state: TaskStateDb,
    var type: TaskTypeDb,
    var completeTime: String,
    var localFullInfoFetched: Boolean,
    var localIsSynced: Boolean,
    var isPrevious: Boolean,
    var cargo: List<SellerCargoDb>
)
