package app.di.core

import ru.renlero.flex.common.data.dbmodel.seller.SellerCargoStateDb
import ru.renlero.flex.common.data.dbmodel.seller.SellerCargoTypeDb
import ru.renlero.flex.common.domain.model.seller.SellerCargo

/** Maps a stored seller cargo's state. */
class SellerCargoStateMapper {
    fun toState(state: SellerCargoStateDb) = SellerCargo.State.valueOf(state.name)
}

/** Maps a stored seller cargo's type. */
class SellerCargoTypeMapper {
    fun toType(type: SellerCargoTypeDb) = SellerCargo.Type.valueOf(type.name)
}
