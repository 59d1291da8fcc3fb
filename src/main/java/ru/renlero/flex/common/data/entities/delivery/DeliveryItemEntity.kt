/*
 * Mutable row holder for one item of a delivery posting, grouped under its posting by postingId
 * through KEY_POSTING_ID. Each item carries price, barcodes, state, picture and reject data.
 */
package ru.renlero.flex.common.data.entities.delivery

import java.util.UUID
import ru.renlero.flex.common.data.dbmodel.ItemStateDb
import ru.renlero.flex.common.data.dbmodel.PictureDb
import ru.renlero.flex.common.data.dbmodel.RejectReasonDb

class DeliveryItemEntity {

    companion object {
        const val TABLE_NAME = "DeliveryItem"
        const val KEY_POSTING_ID = "postingId"
    }

    /**
     * Each new instance gets a random UUID string, so default-built items get distinct keys.
     */
    var uuid: String = UUID.randomUUID().toString()

    var rezonId: Long = -1

    var itemId: Long = -1

    var name: String = ""

    var postingId: Long = -1

    var eans: List<String> = emptyList()

    var reasonId: Long = -1

    /**
     * Stored as a Double; it defaults to 0.0.
     */
    var price: Double = 0.0

    var isPassportRequired: Boolean = false

    var state: ItemStateDb = ItemStateDb.UNDONE

    var dataMatrix: String = ""

    var picture: PictureDb = PictureDb.EMPTY

    var localRejectReason: RejectReasonDb = RejectReasonDb.EMPTY

    var localIsSelected: Boolean = true

    /**
     * It defaults to false, while localIsSelected defaults to true.
     */
    var localIsGiveoutRejected: Boolean = false
}
