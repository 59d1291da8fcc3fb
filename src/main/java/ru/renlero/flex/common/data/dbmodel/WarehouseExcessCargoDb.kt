/*
 * Holds a single barcode string as an immutable record compared by value.
 */
package ru.renlero.flex.common.data.dbmodel

data class WarehouseExcessCargoDb(
    val barcode: String
)
