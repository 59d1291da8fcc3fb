/*
 * Holds one posting as a mutable record with its barcode, state and dimensions, tied to a task
 * through taskId and carrying local selection and reject-reason fields.
 */
package ru.renlero.flex.common.data.dbmodel.pvz

import ru.renlero.flex.common.data.dbmodel.DimensionsDb
import ru.renlero.flex.common.domain.model.reason.RejectReason

data class PvzPostingDb(
    var id: Long,
    var barcode: String,
    var scanIt: String,
    var name: String,
    var shortNum: Int,
    var state: PvzPostingStateDb,
    var dimensions: DimensionsDb,
    var taskId: Long,
    var localIsSelected: Boolean,
    var localRejectReason: RejectReason
)
