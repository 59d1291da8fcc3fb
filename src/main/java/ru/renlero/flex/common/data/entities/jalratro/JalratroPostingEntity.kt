/*
 * Holds one posting row of the JalratroPosting table, tied to its task by taskId; state starts at
 * UNDONE, and dimensions and reject reason start at their EMPTY values until filled.
 */
package ru.renlero.flex.common.data.entities.jalratro

import ru.renlero.flex.common.data.dbmodel.DimensionsDb
import ru.renlero.flex.common.data.dbmodel.RejectReasonDb
import ru.renlero.flex.common.data.dbmodel.jalratro.JalratroPostingStateDb

class JalratroPostingEntity {
    var id: Long = -1L

    var shortNum: Int = 0

    var barcode: String = ""

    var name: String = ""

    var state: JalratroPostingStateDb = JalratroPostingStateDb.UNDONE

    var dimensions: DimensionsDb = DimensionsDb.EMPTY

    var taskId: Long = -1L

    var localRejectReason: RejectReasonDb = RejectReasonDb.EMPTY

    /**
     * Starts true, so every new posting is selected.
     */
    var localIsSelected: Boolean = true

    companion object {
        const val TABLE_NAME = "JalratroPosting"
        const val KEY_TASK_ID = "taskId"
    }
}
