/*
 * Mutable data class for a client return task that holds its address, time range, state, type,
 * memos and nested item records.
 */
package ru.renlero.flex.common.data.dbmodel.jalratro.clientreturn

import ru.renlero.flex.common.data.dbmodel.AddressDb
import ru.renlero.flex.common.data.dbmodel.MemoDb
import ru.renlero.flex.common.data.dbmodel.TaskStateDb
import ru.renlero.flex.common.data.dbmodel.TaskTypeDb
import ru.renlero.flex.common.data.dbmodel.TimeRangeDb

/**
 * Generated equals and hashCode cover every property, including both lists, so tasks differing
 * only in a local flag are unequal.
 */
data class JalratroClientReturnTaskDb(
    var id: Long,
    var address: AddressDb,
    var timeRange: TimeRangeDb,
    var sortPriority: Int,
    var state: TaskStateDb,
    var type: TaskTypeDb,
    var completeTime: String,
    var howToGet: String,
    var jalratroName: String,
    var localFullInfoFetched: Boolean,
    var localIsSynced: Boolean,
    var isPrevious : Boolean,
    var memos: List<MemoDb>,
    var items: List<JalratroClientReturnItemDb>
)
