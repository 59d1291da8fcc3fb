/*
 * Holds one item record as a mutable data class, so equals, hashCode and copy take every property
 * into account.
 */
package ru.renlero.flex.common.data.dbmodel.clientreturn

import ru.renlero.flex.common.data.dbmodel.ItemStateDb
import ru.renlero.flex.common.data.dbmodel.PictureDb
import ru.renlero.flex.common.data.dbmodel.RejectReasonDb

/**
 * No property has a default value or is nullable, so every constructor call must supply all ten
 * values.
 */
data class ClientReturnItemDb(
    var uuid: String,
    var rezonId: Long,
    var itemId: Long,
    var name: String,
    var taskId: Long,
    var eans: List<String>,
    var state: ItemStateDb,
    var picture: PictureDb,
    var localRejectReason: RejectReasonDb,
    var localIsSelected: Boolean
)
