/*
 * Adapts a Kotlin function to an RxJava Function with four branches chosen by kind. Two branches
 * cast the result, and two delegate, one to a worker and one to a presenter.
 */
package app.flex.taskrx

import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import ru.renlero.flex.common.domain.model.TaskDetailQuantityData
import ru.renlero.flex.taskcomplete.data.worker.PrincipalDoneWorker
import ru.renlero.flex.tasks.presentation.pvz.detail.PvzDetailPresenter

class KindedPvzMapper(
    private val kind: Int,
    private val function: Function1<Any?, Any?>,
) : Function<Any?, Any?> {
    override fun apply(t: Any): Any? {
        // Any kind other than 0, 1 or 2, negative ones included, takes the presenter's zip branch.
        when (this.kind) {
            0 -> return function.invoke(t) as CompletableSource
            1 -> return PrincipalDoneWorker.applySuccessMapping(t, function)
            2 -> return function.invoke(t) as TaskDetailQuantityData
            else -> return PvzDetailPresenter.applyZipMapper(t, function)
        }
    }
}
