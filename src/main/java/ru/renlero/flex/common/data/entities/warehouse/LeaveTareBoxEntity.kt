/*
 * Links a tare box to a route sheet in the LeaveTareBox table.
 */
package ru.renlero.flex.common.data.entities.warehouse

class LeaveTareBoxEntity(
    var id: Long = 0L,
    var routeSheetId: Long = -1L,
    var tareBoxId: Long = -1L
) {
    companion object {
        const val TABLE_NAME = "LeaveTareBox"
    }
}
