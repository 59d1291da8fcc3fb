/*
 * Holds one stored task as a data class, linking its address, timeslot, memo, boxes, photo info,
 * state and type records. The var properties can be reassigned after construction, and they still
 * take part in equals, hashCode and copy.
 */
package ru.renlero.flex.common.data.dbmodel.flex

import java.time.LocalDateTime

import ru.renlero.flex.common.data.dbmodel.AddressDb
import ru.renlero.flex.common.data.dbmodel.MemoDb
import ru.renlero.flex.common.data.dbmodel.TimeslotDb

data class TaskDb(
    val id: Long,
    val address: AddressDb,
    val name: String,
    val orderId: Long,
    val phone: String?,
    val comment: String,
    val sortNum: Int,
    val state: TaskStateDb,
    val distance: Int,
    val offerTimelimit: LocalDateTime,
    val timeslot: TimeslotDb?,
    val type: TaskTypeDb,
    val completeTime: String,
    val boxes: @JvmSuppressWildcards List<BoxDb>,
    val photoInfo: PhotoInfoDb,
    var routeCalculating: Boolean,
    var memo: MemoDb?,
    val stateAllottedTime: Int,
    var memoAvailable: Boolean,
    var price: String?,
    var isActive: Boolean,
    var cancelReasons: List<TaskCancellationReasonsDbModel> = emptyList()
)
