/*
 * Converts a stored quantity row into task detail quantity data by delegating entirely to the
 * wrapped mapper.
 */
package app.task.data

import app.mapping2.QuantityDataMapper
import ru.renlero.flex.common.data.dbmodel.QuantityDb
import ru.renlero.flex.common.domain.model.TaskDetailQuantityData

class DetailQuantityMapper(val mapper: QuantityDataMapper) : (QuantityDb) -> TaskDetailQuantityData {
    override fun invoke(db: QuantityDb) = mapper.toQuantityData(db)
}
