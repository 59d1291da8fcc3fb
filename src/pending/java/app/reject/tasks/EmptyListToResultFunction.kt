package app.reject.tasks

import id.x_2
import ru.renlero.flex.base.data.exceptions.EmptyDataException
import ru.renlero.flex.common.domain.model.reason.RejectReason

/**
 * Turns an empty list into an EmptyDataException error result and wraps a non-empty list with
 * x_2.f.
 */
object EmptyListToResultFunction : Function1<MutableList<RejectReason>, x_2<MutableList<RejectReason>>> {
    override fun invoke(reasons: MutableList<RejectReason>): x_2<MutableList<RejectReason>> =
        if (reasons.isEmpty()) x_2.e(EmptyDataException())
        else x_2.f(reasons)
}
