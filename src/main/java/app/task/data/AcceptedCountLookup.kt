/*
 * Turns accepted cargo into a PvzDetailQuantityData request by passing the captured task id and
 * the cargo's count to repository.zipPvzQuantity.
 */
package app.task.data

import io.reactivex.Single
import ru.renlero.flex.common.domain.model.PvzDetailQuantityData
import ru.renlero.flex.tasks.data.model.raw.AcceptedCargoRaw

class AcceptedCountLookup(private val repository: TaskRepositoryImpl, private val taskId: Long) :
    (AcceptedCargoRaw) -> Single<PvzDetailQuantityData> {

    override fun invoke(acceptedCargo: AcceptedCargoRaw): Single<PvzDetailQuantityData> {
        return repository.zipPvzQuantity(taskId, acceptedCargo.count)
    }
}
