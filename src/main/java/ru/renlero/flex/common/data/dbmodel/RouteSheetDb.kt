/*
 * Mutable route sheet whose id defaults to -1 and whose fields can be reassigned.
 */
package ru.renlero.flex.common.data.dbmodel

data class RouteSheetDb(
    var id: Long = -1,
    var warehouseCargo: List<WarehouseCargoDb>,
    var hasCarInfo: Boolean,
    var localTareBoxesIdsToLeave: List<LeaveTareBoxDb>
) {

    /**
     * Rebuilt on each read without duplicates, keeping first-seen order: 5,7,5 gives 5,7.
     */
    val leaveTareBoxesIds: List<Long>
        get() = localTareBoxesIdsToLeave.map { it.tareBoxId }.distinct()
}
