/*
 * Holds one task record as mutable fields: address, time range, state, type, memos and postings,
 * plus local flags for fetched full info and sync status.
 */
package ru.renlero.flex.common.data.dbmodel.jalratro

import ru.renlero.flex.common.data.dbmodel.AddressDb
import ru.renlero.flex.common.data.dbmodel.MemoDb
import ru.renlero.flex.common.data.dbmodel.TaskStateDb
import ru.renlero.flex.common.data.dbmodel.TaskTypeDb
import ru.renlero.flex.common.data.dbmodel.TimeRangeDb

/**
 * All fourteen properties are var and feed the generated equals and hashCode, so changing one
 * while the object sits in a hash set or map key breaks lookup.
 */
data class JalratroTaskDb(
        var id: Long,
        var address: AddressDb,
        var timeRange: TimeRangeDb,
        var sortPriority: Int,
        var state: TaskStateDb,
        var completeTime: String,
        var type: TaskTypeDb,
        var howToGet: String,
        var jalratroName: String,
        var localFullInfoFetched: Boolean,
        var localIsSynced: Boolean,
        var isPrevious: Boolean,
        var memos: List<MemoDb>,
        var postings: List<JalratroPostingDb>
)
