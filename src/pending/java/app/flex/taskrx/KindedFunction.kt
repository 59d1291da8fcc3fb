/*
 * Adapts a Kotlin function to an RxJava Function. The kind fixed at construction decides whether
 * the function's result is cast or a worker helper is used.
 */
package app.flex.taskrx

import io.reactivex.ObservableSource
import io.reactivex.MaybeSource
import io.reactivex.functions.Function
import ru.renlero.flex.taskcomplete.data.worker.PrepaidOrderDoneWorker

class KindedFunction(
    private val kind: Int,
    private val function: Function1<Any?, Any?>,
) : Function<Any?, Any?> {
    override fun apply(t: Any): Any? {
        when (this.kind) {
            0 -> return function.invoke(t) as ObservableSource<*>
            // Kind 1 hands the input and the function to the worker helper instead of invoking the
            // function here.
            1 -> return PrepaidOrderDoneWorker.applyCompleteRequest(t, function)
            2 -> return function.invoke(t) as List<*>
            else -> return function.invoke(t) as MaybeSource<*>
        }
    }
}
