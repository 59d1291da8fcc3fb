/*
 * Holds one posting as a mutable data class: equals and hashCode cover all nine properties, so
 * changing any var after putting a posting in a hashed collection changes its hash.
 */
package ru.renlero.flex.common.data.dbmodel.jalratro

import ru.renlero.flex.common.data.dbmodel.DimensionsDb
import ru.renlero.flex.common.data.dbmodel.RejectReasonDb

data class JalratroPostingDb(

        var barcode: String,

        var id: Long,

        var name: String,

        var shortNum: Int,

        var state: JalratroPostingStateDb,

        var dimensions: DimensionsDb,

        var taskId: Long,

        var localIsSelected: Boolean,

        var localRejectReason: RejectReasonDb
)
