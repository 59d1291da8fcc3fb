/*
 * Gathers a task's scheduling, recipient, address, memo and posting data with its state, type and
 * local flags into one mutable data class.
 */
package ru.renlero.flex.common.data.dbmodel.bank

import ru.renlero.flex.common.data.dbmodel.AddressDb
import ru.renlero.flex.common.data.dbmodel.MemoDb
import ru.renlero.flex.common.data.dbmodel.RecipientDb
import ru.renlero.flex.common.data.dbmodel.TaskStateDb
import ru.renlero.flex.common.data.dbmodel.TaskTypeDb
import ru.renlero.flex.common.data.dbmodel.TimeRangeDb

/**
 * Every property is a var, so equals and hashCode follow the current values; postings may be null
 * while memos may not.
 */
data class BankTaskDb(
        var id: Long,
        var timeRange: TimeRangeDb,
        var recipient: RecipientDb,
        var address: AddressDb,
        var memos: List<MemoDb>,
        var description: String,
        var postings: List<CardPostingDb>?,
        var sortPriority: Int,
        var completeTime: String,
        var state: TaskStateDb,
        var type: TaskTypeDb,
        var localFullInfoFetched: Boolean,
        var localIsSynced: Boolean,
        var isPrevious: Boolean
)
