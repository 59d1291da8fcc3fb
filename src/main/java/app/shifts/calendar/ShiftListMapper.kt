package app.shifts.calendar

import io.reactivex.CompletableSource
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Kind 0 expects a List, kind 1 a ObservableSource, and any other kind a CompletableSource; a mismatch throws.
 */
class ShiftListMapper(private val kind: Int, private val function: (Any?) -> Any?) : Function<Any?, Any?> {

    override fun apply(t: Any): Any? {
        return when (this.kind) {
            0 -> this.function.invoke(t) as List<*>
            1 -> this.function.invoke(t) as ObservableSource<*>
            else -> this.function.invoke(t) as CompletableSource
        }
    }
}
