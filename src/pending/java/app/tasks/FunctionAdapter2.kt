package app.tasks

import io.reactivex.functions.Function
import ru.renlero.flex.flextasklist.presentation.closedtask.ClosedTaskPresenter
import ru.renlero.tracker.sendEvent.EventUpdateHandler

/** [kind] selects how the value is mapped with [f] */
class FunctionAdapter2(private val kind: Int, private val f: (Any?) -> Any?) : Function<Any?, Any?> {
    override fun apply(t: Any): Any? = when (kind) {
        // Kinds 0 and 2 apply f directly; kind 1 and all other kinds delegate to a presenter or
        // handler.
        0 -> f(t)
        1 -> ClosedTaskPresenter.applyMapper(t, f)
        2 -> f(t)
        else -> EventUpdateHandler.applyMapper(t, f)
    }
}
