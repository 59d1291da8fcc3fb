/*
 * Turns a stored tare-box row into a domain tare box, converting only its state through the held
 * mapper and copying the rest as they are.
 */
package app.tracking.di

import ru.renlero.flex.common.data.dbmodel.pvz.PvzTareBoxDb
import ru.renlero.flex.common.domain.model.pvz.PvzTareBox

/** The stored pickup-point tare box's state mapper. */
class PvzTareBoxMapper(
    val stateMapper: PvzTareBoxStateMapper
) {
    fun toDomain(model: PvzTareBoxDb) = PvzTareBox(model.id, stateMapper.toState(model.state), model.barcode, model.taskId, model.localIsSelected)
}
