/*
 * Holds one task's stored record as a plain data class with no logic, grouping its address, time
 * range, recipient, state, type and flags with other record types.
 */
package ru.renlero.flex.common.data.dbmodel

import ru.renlero.flex.common.data.dbmodel.delivery.ArrivalTimeRequestDb

/**
 * Equality, hashCode and copy cover every constructor property, so equal ids with different flags
 * compare unequal; only useSecureCode and arrivalTimeRequest are read-only, and only
 * arrivalTimeRequest and phone may be null.
 */
data class TaskInfoDb(
    var id: Long,
    var address: AddressDb,
    var byDoor: Boolean,
    var timeRange: TimeRangeDb,
    var isFullPrepaid: Boolean,
    var isPremium: Boolean,
    var recipient: RecipientDb,
    var sortPriority: Int,
    var state: TaskStateDb,
    var hasAdultOrder: Boolean,
    var hasJewellery: Boolean,
    var hasAlcoholOrder: Boolean,
    val useSecureCode: Boolean,
    var completeTime: String,
    var type: TaskTypeDb,
    var isTimeReassigned: Boolean,
    var localFullInfoFetched: Boolean,
    var localRunningOutUpdated: Boolean,
    var localTimedOutUpdated: Boolean,
    var localIsSynced: Boolean,
    var isPrevious: Boolean,
    var partsNumber: Int,
    var jalratroName: String,
    val arrivalTimeRequest: ArrivalTimeRequestDb?,
    var phone: String?
)
