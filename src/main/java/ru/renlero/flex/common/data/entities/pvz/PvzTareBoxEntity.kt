/*
 * Holds one PVZ tare box row: its barcode, a state that starts at UNDONE, the owning task id and a
 * selection flag that starts true.
 */
package ru.renlero.flex.common.data.entities.pvz

import ru.renlero.flex.common.data.dbmodel.pvz.PvzTareBoxStateDb

/**
 * Сущность ПВЗ-тары в БД.
 */
class PvzTareBoxEntity {

    var id: Long = -1L

    var state: PvzTareBoxStateDb = PvzTareBoxStateDb.UNDONE

    var barcode: String = ""

    var taskId: Long = -1L

    var localIsSelected: Boolean = true

    companion object {
        const val TABLE_NAME = "PvzTareBox"
        /**
         * Same string as the taskId property name.
         */
        const val KEY_TASK_ID = "taskId"
    }
}
