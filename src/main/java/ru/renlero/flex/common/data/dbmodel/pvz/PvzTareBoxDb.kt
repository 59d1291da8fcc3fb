/*
 * Mutable record of one tare box, tied to its task through taskId.
 */
package ru.renlero.flex.common.data.dbmodel.pvz

data class PvzTareBoxDb(
    var id: Long,
    var state: PvzTareBoxStateDb,
    var barcode: String,
    var taskId: Long,
    var localIsSelected: Boolean
)
