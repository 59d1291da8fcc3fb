/*
 * Holds only the barcode of cargo kept in the WarehouseExcessCargo table.
 */
package ru.renlero.flex.common.data.entities.warehouse

class WarehouseExcessCargoEntity {

    companion object {
        const val TABLE_NAME = "WarehouseExcessCargo"
    }

    var barcode: String = ""
}
