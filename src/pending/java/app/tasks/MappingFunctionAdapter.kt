package app.tasks

import io.reactivex.functions.Function
import ru.renlero.flex.tasks.presentation.clientdelivery.requesttoclient.TimeRangePresenter

/** [kind] selects how the value is mapped with [f] */
class MappingFunctionAdapter(private val kind: Int, private val f: (Any?) -> Any?) : Function<Any?, Any?> {
    override fun apply(t: Any): Any? = when (kind) {
        // Kinds 0 and 1 both apply f directly; every other kind delegates to TimeRangePresenter.
        0 -> f(t)
        1 -> f(t)
        else -> TimeRangePresenter.applyMapper(t, f)
    }
}
