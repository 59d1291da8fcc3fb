/*
 * Holds one delivery posting as stored locally, together with its item list and picture, plus
 * fields prefixed local that hold on-device selection and reject-reason choices.
 */
package ru.renlero.flex.common.data.dbmodel.delivery

import ru.renlero.flex.common.data.dbmodel.DimensionsDb
import ru.renlero.flex.common.data.dbmodel.PictureDb
import ru.renlero.flex.common.data.dbmodel.RejectReasonDb

/**
 * All fields but partialIssueDisabled and picture are var, so they can be changed in place; as a
 * data class, equality and copy cover every field, local ones included.
 */
data class DeliveryPostingDb(
    var barcode: String,
    var clientAmount: Double,

    var id: Long,
    var scanIt: String?,
    var tareBoxId: Long?,
    var name: String,
    var priceDelivery: Double,
    var shortNum: Int,
    var state: DeliveryPostingStateDb,
    var dimensions: DimensionsDb,
    var orderIdAndTaskId: String,
    var alcoholServicesValue: Double,
    var isAlcohol: Boolean,
    var isActive: Boolean,
    val partialIssueDisabled: Boolean,

    var localIsSelected: Boolean,
    var localRejectReason: RejectReasonDb,

    var items: List<DeliveryItemDb>,
    val picture: PictureDb
)
