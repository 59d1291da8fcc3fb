package app.tracking.di

import ru.renlero.flex.common.data.dbmodel.pvz.PvzTareBoxStateDb
import ru.renlero.flex.common.domain.model.pvz.PvzTareBox

/** Maps a stored pickup-point tare box's state. */
class PvzTareBoxStateMapper {
    fun toState(state: PvzTareBoxStateDb) = PvzTareBox.State.valueOf(state.name)
}
