/*
 * Exposes QuantityDbMapper.map as a function type that converts a QuantityDb into
 * TaskDetailQuantityData.
 */
package app.task.data

import dbmappers.QuantityDbMapper
import ru.renlero.flex.common.data.dbmodel.QuantityDb
import ru.renlero.flex.common.domain.model.TaskDetailQuantityData

private class QuantityMapper(
    private val receiver: QuantityDbMapper
) : (QuantityDb) -> TaskDetailQuantityData {

    override fun invoke(db: QuantityDb): TaskDetailQuantityData = receiver.map(db)
}
