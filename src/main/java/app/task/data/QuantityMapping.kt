/*
 * Adapts QuantityDataMapper.toQuantityData to a Kotlin function, so it can be passed wherever a
 * QuantityDb-to-quantity-data mapping is expected.
 */
package app.task.data

import ru.renlero.flex.common.data.dbmodel.QuantityDb
import ru.renlero.flex.common.domain.model.TaskDetailQuantityData
import app.mapping2.QuantityDataMapper

class QuantityMapping(private val receiver: QuantityDataMapper) : Function1<QuantityDb, TaskDetailQuantityData> {
    override fun invoke(model: QuantityDb): TaskDetailQuantityData {
        return receiver.toQuantityData(model)
    }
}
