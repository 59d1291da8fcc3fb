/*
 * Turns a stored posting record into the domain JalratroPosting, copying plain fields directly and
 * delegating state, dimensions and reject reason to the injected mappers.
 */
package app.jalratro.mapping

import app.mapping2.DimensionsMapper
import app.mapping2.RejectReasonMapper
import ru.renlero.flex.common.data.dbmodel.jalratro.JalratroPostingDb
import ru.renlero.flex.common.domain.model.jalratro.JalratroPosting

class JalratroPostingMapper(
    private val jalratroPostingStateMapper: JalratroPostingStateMapper,
    private val dimensionsMapper: DimensionsMapper,
    private val rejectReasonMapper: RejectReasonMapper
) {
    /**
     * A new domain object is built on each call; barcode, id, name, shortNum, taskId and
     * localIsSelected pass through unchanged.
     */
    fun toDomain(model: JalratroPostingDb): JalratroPosting {
        return JalratroPosting(
            barcode = model.barcode,
            id = model.id,
            name = model.name,
            shortNum = model.shortNum,
            state = jalratroPostingStateMapper.toDomain(model.state),
            dimensions = dimensionsMapper.toDimensions(model.dimensions),
            taskId = model.taskId,
            localIsSelected = model.localIsSelected,
            localRejectReason = rejectReasonMapper.toRejectReason(model.localRejectReason)
        )
    }
}
