package app.reject.tasks

import io.reactivex.Single
import ru.renlero.flex.base.data.exceptions.EmptyDataException
import ru.renlero.flex.common.domain.model.reason.RejectReason

/**
 * Turns an empty list into an EmptyDataException error result and wraps a non-empty list with
 * Single.just.
 */
object EmptyListToResultFunction : io.reactivex.functions.Function<List<RejectReason>, Single<List<RejectReason>>> {
    override fun apply(reasons: List<RejectReason>): Single<List<RejectReason>> =
        if (reasons.isEmpty()) Single.error(EmptyDataException())
        else Single.just(reasons)
}
