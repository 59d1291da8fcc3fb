/*
 * Plain data holder for one delivery item's stored fields; its only behaviour is the equality,
 * hashing and copying Kotlin generates.
 */
package ru.renlero.flex.common.data.dbmodel.delivery

import ru.renlero.flex.common.data.dbmodel.ItemStateDb
import ru.renlero.flex.common.data.dbmodel.PictureDb
import ru.renlero.flex.common.data.dbmodel.RejectReasonDb

/**
 * Only localIsGiveoutRejected is read-only, so changing it takes copy(); every field feeds equals
 * and hashCode.
 */
data class DeliveryItemDb(
    var uuid: String,
    var rezonId: Long,
    var itemId: Long,
    var isPassportRequired: Boolean,
    var name: String,
    var postingId: Long,
    var price: Double,
    var eans: List<String>,
    var state: ItemStateDb,
    var dataMatrix: String,
    var picture: PictureDb,
    var localRejectReason: RejectReasonDb,
    var localIsSelected: Boolean,
    val localIsGiveoutRejected: Boolean
)
