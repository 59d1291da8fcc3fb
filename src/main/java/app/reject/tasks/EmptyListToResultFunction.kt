package app.reject.tasks

import io.reactivex.Single
import ru.renlero.flex.base.data.exceptions.EmptyDataException
import ru.renlero.flex.common.domain.model.reason.RejectReason

/**
 * Turns an empty list into an EmptyDataException error result and wraps a non-empty list with
 * Single.just.
 */
object EmptyListToResultFunction : Function1<MutableList<RejectReason>, Single<MutableList<RejectReason>>> {
    override fun invoke(reasons: MutableList<RejectReason>): Single<MutableList<RejectReason>> =
        if (reasons.isEmpty()) Single.error(EmptyDataException())
        else Single.just(reasons)
}
