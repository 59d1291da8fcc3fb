/*
 * Cargo record with fixed id and barcode; scan flag, nullable reject reason, scanIt and tareBoxId
 * change in place.
 */
package ru.renlero.flex.common.data.dbmodel

data class WarehouseCargoDb(
        val id: Long,
        val barcode: String,
        var localIsScanned: Boolean,
        var rejectReason: RejectReasonDb?,
        var scanIt: String,
        var tareBoxId: Long
)
