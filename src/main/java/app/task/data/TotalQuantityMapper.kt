package app.task.data

import app.mapping2.QuantityMapper2
import ru.renlero.flex.common.data.dbmodel.QuantityDb
import ru.renlero.flex.common.domain.model.TaskDetailQuantityData

/**
 * Delegates to the shared quantity mapper and adds no conversion.
 */
class TotalQuantityMapper(val mapper: QuantityMapper2) : (QuantityDb) -> TaskDetailQuantityData {
    override fun invoke(db: QuantityDb) = mapper.toQuantityData(db)
}
