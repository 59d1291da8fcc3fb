package app.shifts.calendar

import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import io.reactivex.SingleSource

/**
 * Kind 0 casts the result to Unit, kind 1 to CompletableSource, and any other kind is delegated to mapToSingle.
 */
class ResultMapper(private val kind: Int, private val function: (Any?) -> Any?) : Function<Any?, Any?> {

    override fun apply(t: Any): Any? {
        return when (this.kind) {
            0 ->  this.function.invoke(t) as Unit
            1 -> this.function.invoke(t) as CompletableSource
            else ->  this.function.invoke(t) as SingleSource<*>
        }
    }
}
