/*
 * Models a principal task as a mutable record built from other database model types, such as
 * address, time range, memos, recipient, state and type, alongside plain text, numeric and flag
 * fields.
 */
package ru.renlero.flex.common.data.dbmodel.principal

import ru.renlero.flex.common.data.dbmodel.AddressDb
import ru.renlero.flex.common.data.dbmodel.MemoDb
import ru.renlero.flex.common.data.dbmodel.RecipientDb
import ru.renlero.flex.common.data.dbmodel.TaskStateDb
import ru.renlero.flex.common.data.dbmodel.TaskTypeDb
import ru.renlero.flex.common.data.dbmodel.TimeRangeDb

/**
 * Being a data class, equality, hashing and copy cover all thirteen properties, including both
 * local flags.
 */
data class PrincipalTaskDb (
    var address: AddressDb,
    var timeRange: TimeRangeDb,
    var description: String,
    var id: Long,
    var memos: List<MemoDb>,
    var recipient: RecipientDb,
    var sortPriority: Int,
    var isPrevious: Boolean,
    var state: TaskStateDb,
    var type: TaskTypeDb,
    var completeTime: String,
    var localFullInfoFetched: Boolean,
    var localIsSynced: Boolean
)
