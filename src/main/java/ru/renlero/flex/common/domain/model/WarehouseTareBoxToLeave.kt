/*
 * Tare box tied to a route sheet, with a mutable isLeaved flag.
 */
package ru.renlero.flex.common.domain.model

data class WarehouseTareBoxToLeave(
    val id: Long,
    val routeSheetId: Long,
    var isLeaved: Boolean,
)
