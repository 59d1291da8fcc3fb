/*
 * Adapts a Kotlin function to an RxJava Function and casts its result by kind. A result of the
 * wrong type fails with ClassCastException inside the stream.
 */
package app.flex.taskrx

import io.reactivex.SingleSource
import io.reactivex.functions.Function
import ru.renlero.flex.taskcomplete.data.worker.PrepaidOrderDoneWorker

class KindedMapper(
    private val kind: Int,
    private val function: Function1<Any?, Any?>,
) : Function<Any?, Any?> {
    override fun apply(t: Any): Any? {
        when (this.kind) {
            0 -> return function.invoke(t) as SingleSource<*>
            // Kind 1 delegates to the worker's cancellation helper with the input and the
            // function.
            1 -> return PrepaidOrderDoneWorker.applyCancellation(t, function)
            2 -> return function.invoke(t) as SingleSource<*>
            else -> return function.invoke(t) as List<*>
        }
    }
}
