/*
 * Mutable row of one seller cargo item in the SellerCargo table, linked to its task through
 * taskId, which KEY_TASK_ID names for queries.
 */
package ru.renlero.flex.common.data.entities.seller

import ru.renlero.flex.common.data.dbmodel.seller.SellerCargoStateDb
import ru.renlero.flex.common.data.dbmodel.seller.SellerCargoTypeDb

class SellerCargoEntity {
    companion object {
        const val TABLE_NAME = "SellerCargo"
        const val KEY_TASK_ID = "taskId"
    }

    var id: Long = -1L
    var barcode: String = ""
    /**
     * New instances start as UNDONE POSTING cargo until state and type are set.
     */
    var state: SellerCargoStateDb = SellerCargoStateDb.UNDONE
    var type: SellerCargoTypeDb = SellerCargoTypeDb.POSTING
    var taskId: Long = -1L

    var localIsSelected: Boolean = false
}
