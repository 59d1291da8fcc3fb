/*
 * Mutable record of one task, holding its address, time range, state, memos, postings and tare
 * boxes together in one object.
 */
package ru.renlero.flex.common.data.dbmodel.pvz

import ru.renlero.flex.common.data.dbmodel.AddressDb
import ru.renlero.flex.common.data.dbmodel.BusinessHoursDb
import ru.renlero.flex.common.data.dbmodel.MemoDb
import ru.renlero.flex.common.data.dbmodel.TaskStateDb
import ru.renlero.flex.common.data.dbmodel.TaskTypeDb
import ru.renlero.flex.common.data.dbmodel.TimeRangeDb

data class PvzTaskDb(
    var id: Long,
    var address: AddressDb,
    var timeRange: TimeRangeDb,
    var sortPriority: Int,
    var state: TaskStateDb,
    var type: TaskTypeDb,
    var completeTime: String,
    var howToGet: String,
    var businessHours: BusinessHoursDb?,
    var phone: String?,
    var localFullInfoFetched: Boolean,
    var localIsSynced: Boolean,
    var isPrevious: Boolean,
    var memos: List<MemoDb>,
    var postings: List<PvzPostingDb>,
    var tareBoxes: List<PvzTareBoxDb>
)
