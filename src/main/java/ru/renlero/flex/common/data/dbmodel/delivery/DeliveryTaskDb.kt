/*
 * Holds one delivery task as a single mutable record: its address, time window, orders, memos,
 * recipient, state and a set of boolean flags, with nested values kept in their own record types.
 */
package ru.renlero.flex.common.data.dbmodel.delivery

import ru.renlero.flex.common.data.dbmodel.AddressDb
import ru.renlero.flex.common.data.dbmodel.MemoDb
import ru.renlero.flex.common.data.dbmodel.RecipientDb
import ru.renlero.flex.common.data.dbmodel.TaskStateDb
import ru.renlero.flex.common.data.dbmodel.TaskTypeDb
import ru.renlero.flex.common.data.dbmodel.TimeRangeDb

/**
 * As a data class, equals, hashCode and copy cover all 26 properties. Only arrivalTimeRequest may
 * be null. Every property is var, so changing one also changes hashCode.
 */
data class DeliveryTaskDb(
    var address: AddressDb,
    var timeRange: TimeRangeDb,
    var description: String,
    var id: Long,
    var isFullPrepaid: Boolean,
    var isPremium: Boolean,
    var memos: List<MemoDb>,
    var orders: List<DeliveryOrderDb>,
    var recipient: RecipientDb,
    var sortPriority: Int,
    var state: TaskStateDb,
    var completeTime: String,
    var isTimeReassigned: Boolean,
    var hasAdultOrder: Boolean,
    var hasJewellery: Boolean,
    var useSecureCode: Boolean,
    var hasAlcoholOrder: Boolean,
    var isLegal: Boolean,
    var localDeliveryToCaltaDexUri: String,
    var deliveryToCaltaDexUri: String,
    var localFullInfoFetched: Boolean,
    var localIsSynced: Boolean,
    var isPrevious: Boolean,
    var type: TaskTypeDb,
    var arrivalTimeRequest: ArrivalTimeRequestDb?,
    var showExpandedHint: Boolean
)
