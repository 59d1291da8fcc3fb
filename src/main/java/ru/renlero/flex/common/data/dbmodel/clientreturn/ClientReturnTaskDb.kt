/*
 * Holds a task record, including its address, time range, memos, recipient and item list, as a
 * mutable data class; equals and hashCode compare every property, including the whole nested item
 * list.
 */
package ru.renlero.flex.common.data.dbmodel.clientreturn

import ru.renlero.flex.common.data.dbmodel.AddressDb
import ru.renlero.flex.common.data.dbmodel.MemoDb
import ru.renlero.flex.common.data.dbmodel.RecipientDb
import ru.renlero.flex.common.data.dbmodel.TaskStateDb
import ru.renlero.flex.common.data.dbmodel.TaskTypeDb
import ru.renlero.flex.common.data.dbmodel.TimeRangeDb

/**
 * All sixteen properties are var, so changing one after the object is used as a map key or set
 * element changes its hashCode and can make it unreachable there.
 */
data class ClientReturnTaskDb(
    var address: AddressDb,
    var timeRange: TimeRangeDb,
    var description: String,
    var id: Long,
    var memos: List<MemoDb>,
    var items: List<ClientReturnItemDb>,
    var recipient: RecipientDb,
    var sortPriority: Int,
    var state: TaskStateDb,
    var type: TaskTypeDb,
    var completeTime: String,
    var isTimeReassigned: Boolean,
    var localFullInfoFetched: Boolean,
    var localIsSynced: Boolean,
    var isPrevious: Boolean,
    var showExpandedHint: Boolean
)
