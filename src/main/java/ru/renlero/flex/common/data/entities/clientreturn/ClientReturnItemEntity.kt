/*
 * Mutable row holder for the ClientReturnItem table, grouped by taskId through KEY_TASK_ID. Each
 * item carries its barcodes, its state, a picture and a reject reason.
 */
package ru.renlero.flex.common.data.entities.clientreturn

import java.util.UUID
import ru.renlero.flex.common.data.dbmodel.ItemStateDb
import ru.renlero.flex.common.data.dbmodel.PictureDb
import ru.renlero.flex.common.data.dbmodel.RejectReasonDb

class ClientReturnItemEntity {

    companion object {
        const val TABLE_NAME = "ClientReturnItem"
        const val KEY_TASK_ID = "taskId"
    }

    /**
     * Each default-built instance gets a fresh random UUID string, so new items get distinct keys
     * until one is overwritten.
     */
    var uuid: String = UUID.randomUUID().toString()

    var rezonId: Long = -1

    var itemId: Long = -1

    var name: String = ""

    var taskId: Long = -1

    var eans: List<String> = emptyList()

    var reasonId: Long = -1

    var state: ItemStateDb = ItemStateDb.UNDONE

    var picture: PictureDb = PictureDb.EMPTY

    /**
     * New items start with an empty reject reason and are selected.
     */
    var localRejectReason: RejectReasonDb = RejectReasonDb.EMPTY

    var localIsSelected: Boolean = true
}
