package app.task.data

import ru.renlero.flex.common.data.dbmodel.QuantityDb
import ru.renlero.flex.common.domain.model.PvzDetailQuantityData

class PvzDetailQuantityMapper(
        val repository: JalratroTaskProcessor,
        val totalQuantity: Int?)
    : (Pair<QuantityDb, QuantityDb>) -> PvzDetailQuantityData {

    override fun invoke(quantities: Pair<QuantityDb, QuantityDb>): PvzDetailQuantityData {
        return with(repository.quantityDetailPvzMapper) {
            // The first quantity's total falls back to 0 when null; the second's total stays
            // nullable.
            PvzDetailQuantityData(
                    totalQuantity = quantities.first.totalQuantity() ?: 0,
                    transferredQuantity = quantities.second.totalQuantity(),
                    plannedQuantity = totalQuantity
            )
        }
    }
}
