/*
 * Mutable route sheet row for a warehouse, holding its cargo list.
 */
package ru.renlero.flex.common.data.entities.warehouse

class RouteSheetEntity {
    companion object {
        const val TABLE_NAME = "RouteSheet"
        const val KEY_ID = "id"
    }

    var id: Long = -1L
    var warehouse: String = ""
    var hasCarInfo: Boolean = false
    /**
     * Starts empty; each cargo entry refers back to its sheet through routeSheetId.
     */
    var warehouseCargo: List<WarehouseCargoEntity> = emptyList()
}
