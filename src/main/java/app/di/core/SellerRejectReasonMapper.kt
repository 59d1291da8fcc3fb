/*
 * Turns stored reject reasons into domain ones by passing the whole list to a new
 * RejectReasonMapper built around this mapper.
 */
package app.di.core

import app.reject.tasks.RejectReasonMapper
import ru.renlero.flex.common.data.dbmodel.seller.SellerRejectReasonDb
import ru.renlero.flex.common.domain.model.seller.SellerRejectReason

/** Maps a seller pickup's reject reason. */
class SellerRejectReasonMapper {
    fun map(model: List<SellerRejectReasonDb>): List<SellerRejectReason> = RejectReasonMapper(this).invoke(model)
}
