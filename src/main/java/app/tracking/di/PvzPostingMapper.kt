/*
 * Turns a stored posting row into a domain posting, converting dimensions and state through the
 * held mappers.
 */
package app.tracking.di

import app.mapping2.DimensionsMapper
import ru.renlero.flex.common.data.dbmodel.pvz.PvzPostingDb
import ru.renlero.flex.common.domain.model.pvz.PvzPosting

/** The stored pickup-point posting's mappers: its state and its dimensions. */
class PvzPostingMapper(
    val stateMapper: PvzPostingStateMapper,
    val dimensionsMapper: DimensionsMapper
) {
    /**
     * Arguments are positional, so their order must follow PvzPosting's constructor; the other
     * fields are copied unchanged.
     */
    fun toDomain(model: PvzPostingDb) = PvzPosting(dimensionsMapper.toDimensions(model.dimensions), model.shortNum, model.barcode,
        model.id, model.name, stateMapper.toState(model.state), model.taskId, model.localIsSelected, model.localRejectReason, model.scanIt)
}
