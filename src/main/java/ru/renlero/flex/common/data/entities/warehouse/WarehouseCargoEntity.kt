/*
 * Mutable warehouse cargo row belonging to a route sheet, with barcode, tare box link and scan
 * state.
 */
package ru.renlero.flex.common.data.entities.warehouse

import ru.renlero.flex.common.data.dbmodel.RejectReasonDb

class WarehouseCargoEntity {
    companion object {
        const val TABLE_NAME = "WarehouseCargo"
        const val KEY_ROUTE_SHEET_ID = "routeSheetId"
    }

    var id: Long = -1L
    var routeSheetId: Long = -1L
    var barcode: String = ""
    var scanIt: String = ""
    var tareBoxId: Long = -1L
    /**
     * Starts as RejectReasonDb.EMPTY until a reason is set.
     */
    var localRejectReason: RejectReasonDb = RejectReasonDb.EMPTY
    var localIsScanned: Boolean = false
}
