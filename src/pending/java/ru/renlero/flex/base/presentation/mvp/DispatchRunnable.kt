package ru.renlero.flex.base.presentation.mvp

import app.flex.tasks.GiveoutRepository
import io.reactivex.functions.Action
import ru.renlero.flex.selfemployed.presentation.tax.changephone.TaxChangePhonePresenter

class DispatchRunnable(
    val target: Any,
    val kind: Int
) : Action {
    override fun run() {
        // The target must match kind: 0 needs a BasePresenter, 1 a GiveoutRepository, any other a
        // TaxChangePhonePresenter. Otherwise the cast throws ClassCastException.
        when (kind) {
            0 -> BasePresenter.runDispatchAction(target as BasePresenter<*>)
            1 -> {
                val repo = target as GiveoutRepository
                repo.tasksPreferences.isRouteCalculating.setValue(true)
            }
            else -> TaxChangePhonePresenter.showConnectStateStatic(target as TaxChangePhonePresenter)
        }
    }
}
