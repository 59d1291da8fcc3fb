package app.tracking.di

import ru.renlero.flex.common.data.dbmodel.pvz.PvzPostingStateDb
import ru.renlero.flex.common.domain.model.pvz.PvzPosting

/** Maps a stored pickup-point posting's state. */
class PvzPostingStateMapper {
    fun toState(state: PvzPostingStateDb) = PvzPosting.State.valueOf(state.name)
}
