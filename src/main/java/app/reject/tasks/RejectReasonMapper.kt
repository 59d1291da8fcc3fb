package app.reject.tasks

import ru.renlero.flex.common.data.dbmodel.seller.SellerRejectReasonDb
import ru.renlero.flex.common.domain.model.seller.SellerRejectReason
import app.di.core.SellerRejectReasonMapper as SellerRejectReasonDbMapper

// The mapper is only held as the bound receiver; the mapping itself is written out in invoke.
class RejectReasonMapper(private val mapper: SellerRejectReasonDbMapper) : (List<SellerRejectReasonDb>) -> List<SellerRejectReason>  {

    /**
     * Copies id and description for each item, in order; empty input gives an empty list.
     */
    override fun invoke(model: List<SellerRejectReasonDb>): List<SellerRejectReason> {
        return model.map { SellerRejectReason(it.id, it.description) }
    }
}
