/*
 * Describes one PVZ posting row, linked to its task through taskId, with its pictures, dimensions,
 * state, rezon fields and a local reject reason and selection flag; KEY_TASK_ID and KEY_ID hold
 * the taskId and id property names as strings.
 */
package ru.renlero.flex.common.data.entities.pvz

import ru.renlero.flex.common.data.dbmodel.DimensionsDb
import ru.renlero.flex.common.data.dbmodel.pvz.PvzPostingStateDb
import ru.renlero.flex.common.data.entities.PostingPictureEntity
import ru.renlero.flex.common.domain.model.reason.RejectReason

/**
 * Сущность ПВЗ-посылки в БД.
 */
class PvzPostingEntity {

    /**
     * Holds -1L until a real id is assigned.
     */
    var id: Long = -1L

    var shortNum: Int = 0

    var name: String = ""

    var barcode: String = ""

    var scanIt: String = ""

    var state: PvzPostingStateDb = PvzPostingStateDb.UNDONE

    var dimensions: DimensionsDb = DimensionsDb.EMPTY

    var taskId: Long = -1L

    var rezonId: Long = -1L

    var rezonName: String = ""

    /**
     * Empty until pictures are attached.
     */
    var pictures: List<PostingPictureEntity> = emptyList()

    /**
     * Uses the domain RejectReason, not a Db model as JalratroPostingEntity does.
     */
    var localRejectReason: RejectReason = RejectReason.EMPTY

    /**
     * Starts true, so every new posting is selected.
     */
    var localIsSelected: Boolean = true

    companion object {
        const val TABLE_NAME = "PvzPosting"

        const val KEY_TASK_ID = "taskId"

        const val KEY_ID = "id"
    }
}
