package app.reject.tasks

import io.reactivex.Single
import io.reactivex.functions.Function
import ru.renlero.flex.common.data.dbmodel.RejectReasonDb

/** Stored reasons of the type as they are; none stored yet loads the reason sets first and reads again. */
class ReasonSetsFlatMapFunction(
    private val repository: TaskTroubleRepository,
    private val type: String
) : Function<List<RejectReasonDb>, Single<List<RejectReasonDb>>> {
    override fun apply(reasons: List<RejectReasonDb>): Single<List<RejectReasonDb>> =
        if (reasons.isEmpty()) repository.loadReasonSets().andThen(repository.tasksDao.getRejectReasons(type))
        else Single.just(reasons)
}
