/*
 * Acts as an Rx Action whose run picks its work by kind. 0 arms an AnnotationProbe, 1 marks the
 * repository preferences as opening with shift state OPENING, 2 releases presenter disposables,
 * and any other value unbinds a tax checklist presenter. target must be the type its kind expects,
 * or the cast throws ClassCastException.
 */
package annotations

import app.tasks.FlexTaskRepository
import io.reactivex.functions.Action
import ru.renlero.flex.common.domain.model.flex.Shift
import ru.renlero.flex.flextasklist.presentation.TaskListPresenter
import ru.renlero.flex.selfemployed.presentation.tax.checklist.TaxCheckListPresenter

class DispatchTask(
    val target: Any,
    val kind: Int,
) : Action {

    override fun run() {
        when (kind) {
            0 -> (target as AnnotationProbe).armed = true
            1 -> {
                val repository = target as FlexTaskRepository
                repository.preferences.isOpening.setValue(true)
                repository.preferences.shiftState.setValue(Shift.State.OPENING)
            }
            2 -> TaskListPresenter.releaseDisposables(target as TaskListPresenter)
            else -> TaxCheckListPresenter.unbindByInnStatic(target as TaxCheckListPresenter)
        }
    }
}
