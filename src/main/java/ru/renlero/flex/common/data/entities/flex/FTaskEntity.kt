/*
 * Mutable record of one task with a default for every property; boxes holds FBoxEntity records,
 * each with its own taskId, and the companion names the table and its id column.
 */
package ru.renlero.flex.common.data.entities.flex

import java.time.LocalDateTime

import ru.renlero.flex.common.data.dbmodel.AddressDb
import ru.renlero.flex.common.data.dbmodel.TimeslotDb
import ru.renlero.flex.common.data.dbmodel.flex.PhotoInfoDb
import ru.renlero.flex.common.data.dbmodel.flex.TaskCancellationReasonsDbModel
import ru.renlero.flex.common.data.dbmodel.flex.TaskStateDb
import ru.renlero.flex.common.data.dbmodel.flex.TaskTypeDb
import ru.renlero.flex.common.data.entities.MemoEntity

class FTaskEntity {
    var id = -1L
    var address = AddressDb.EMPTY
    var boxes = listOf<FBoxEntity>()
    var isActive = false
    var distance = 0
    var name = ""
    var orderId = -1L
    var phone = ""
    var stateAllottedTime = 0
    /**
     * timeslot, memo, price and offerTimelimit are the only nullable properties here and start as
     * null.
     */
    var timeslot: TimeslotDb? = null
    var comment = ""
    var memo: MemoEntity? = null
    /**
     * Set apart from memo, so this flag can be true or false whatever memo holds.
     */
    var memoAvailable = false
    var sortNum = 0
    var state: TaskStateDb = TaskStateDb.NEW
    var type: TaskTypeDb = TaskTypeDb.DROP
    var completeTime: String = ""
    var price: String? = null
    var routeCalculating: Boolean = false
    var photoInfo = PhotoInfoDb.EMPTY
    var offerTimelimit: LocalDateTime? = null
    /**
     * Defaults to an empty list rather than null, so it can be iterated without a null check.
     */
    var cancelReasons: List<TaskCancellationReasonsDbModel> = emptyList()

    companion object {
        const val TABLE_NAME = "FTask"
        const val KEY_ID = "id"
    }
}
