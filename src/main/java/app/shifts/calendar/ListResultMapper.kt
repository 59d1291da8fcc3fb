package app.shifts.calendar

import flex.task.CarStatus
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

/**
 * Kinds 0 and 1 expect a List, kind 2 a CarStatus, and any other kind a CompletableSource; a mismatch throws
 * ClassCastException.
 */
class ListResultMapper(private val kind: Int, private val function: (Any?) -> Any?) : Function<Any?, Any?> {

    override fun apply(t: Any): Any? {
        return when (this.kind) {
            0 -> this.function.invoke(t) as List<*>
            1 ->  this.function.invoke(t) as List<*>
            2 ->  this.function.invoke(t) as CarStatus
            else -> this.function.invoke(t) as CompletableSource
        }
    }
}
