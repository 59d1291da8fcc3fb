/*
 * Converts a list of RejectReasonDb rows into RejectReason values with
 * RejectReasonMapper.toRejectReason, keeping the input order. An empty input gives a new empty
 * ArrayList.
 */
package app.reject.tasks

import app.mapping2.RejectReasonMapper
import ru.renlero.flex.common.data.dbmodel.RejectReasonDb
import ru.renlero.flex.common.domain.model.reason.RejectReason

class RejectReasonDbListMapFunction(
    private val mapper: RejectReasonMapper
) : Function1<List<RejectReasonDb>, List<RejectReason>> {
    override fun invoke(reasonsDb: List<RejectReasonDb>): List<RejectReason> {
        val list = ArrayList<RejectReason>()
        for (reasonDb in reasonsDb)
            list.add(mapper.toRejectReason(reasonDb))
        return list
    }
}
