/*
 * Maps a tare box's id, state and barcode into a PvzTareBoxEntity tied to one task.
 */
package ru.renlero.flex.tasks.data.model.raw

import ru.renlero.flex.base.data.EssentialMapper
import ru.renlero.flex.common.data.dbmodel.pvz.PvzTareBoxStateDb
import ru.renlero.flex.common.data.entities.pvz.PvzTareBoxEntity

data class TareBoxRaw(
    val id: Long?,
    val state: String?,
    val barcode: String?
) {
    class MapperToPvzTareBoxEntity : EssentialMapper<TareBoxRaw, PvzTareBoxEntity>() {
        /**
         * Assign this before mapping, because each entity takes this task id, and it is 0 if never
         * set.
         */
        var taskId = 0L

        override fun applyMap(raw: TareBoxRaw): PvzTareBoxEntity =
            raw.run {
                PvzTareBoxEntity().apply {
                    // Each !! throws NullPointerException on a null field, and the state string is
                    // resolved through PvzTareBoxStateDb.getByValue.
                    id = raw.id!!
                    taskId = this@MapperToPvzTareBoxEntity.taskId
                    state = PvzTareBoxStateDb.getByValue(raw.state!!)
                    barcode = raw.barcode!!
                }
            }

        override fun findMissedParams(raw: TareBoxRaw) {
            nullCheck(raw::id, raw::state, raw::barcode)
        }
    }
}
