/*
 * Mutable record of one seller cargo item: barcode, state, fixed type, task id and selection flag.
 */
package ru.renlero.flex.common.data.dbmodel.seller

data class SellerCargoDb(
    var id: Long,
    var barcode: String,
    var state: SellerCargoStateDb,
    val type: SellerCargoTypeDb,
    var taskId: Long,
    var localIsSelected: Boolean
)
