/*
 * Mutable record for one delivery posting: every property starts at a default such as -1, an empty
 * string, false, zero or an EMPTY constant, so a new instance holds usable values before any field
 * is set.
 */
package ru.renlero.flex.common.data.entities.delivery

import ru.renlero.flex.common.data.dbmodel.DimensionsDb
import ru.renlero.flex.common.data.dbmodel.PictureDb
import ru.renlero.flex.common.data.dbmodel.RejectReasonDb
import ru.renlero.flex.common.data.dbmodel.delivery.DeliveryPostingStateDb

class DeliveryPostingEntity {
    var id = -1L
    var barcode = ""
    var name = ""
    var state = DeliveryPostingStateDb.UNDONE
    var isAlcohol = false
    var dimensions = DimensionsDb.EMPTY

    var clientAmount = 0.0
    var scanIt: String? = null
    var localIsSelected = true
    var localRejectReason = RejectReasonDb.EMPTY
    var isActive = true
    var orderIdAndTaskId = ""
    var tareBoxId: Long? = null
    var shortNum = 0

    var partialIssueDisabled = false

    var picture = PictureDb.EMPTY
    var priceDelivery = 0.0
    var alcoholServicesValue = 0.0
    /**
     * Starts as an empty read-only list, so changing the items means assigning a whole new list.
     */
    var items = listOf<DeliveryItemEntity>()

    /**
     * The string constants name the table and two of its columns, and each key string matches the
     * name of its property.
     */
    companion object {
        const val TABLE_NAME = "DeliveryPosting"
        const val KEY_ID = "id"
        const val KEY_ORDER_ID_AND_TASK_ID = "orderIdAndTaskId"
    }
}
