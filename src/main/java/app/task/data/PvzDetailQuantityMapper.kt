/*
 * Builds pickup-point detail quantity data from a pair of stored quantities. The first element
 * gives the total, the second the transferred amount, and the accepted amount is filled from
 * totalQuantity.
 */
package app.task.data

import app.mapping2.QuantityMapper
import ru.renlero.flex.common.data.dbmodel.QuantityDb
import ru.renlero.flex.common.domain.model.PvzDetailQuantityData

class PvzDetailQuantityMapper(
        val repository: JalratroTaskProcessor,
        val totalQuantity: Int?)
    : (Pair<QuantityDb, QuantityDb>) -> PvzDetailQuantityData {

    override fun invoke(quantities: Pair<QuantityDb, QuantityDb>): PvzDetailQuantityData {
        return with(repository.quantityDetailPvzMapper) {
            // A null total becomes 0, while the transferred total is passed on as returned and the
            // accepted count may be null.
            PvzDetailQuantityData(
                    totalQuantity = QuantityMapper.totalQuantity(quantities.first) ?: 0,
                    transferredQuantity = QuantityMapper.totalQuantity(quantities.second),
                    acceptedQuantity = totalQuantity
            )
        }
    }
}
