/*
 * Adapts a Kotlin function to an RxJava Function. Its kind picks a cast to a publisher, a cast to
 * a maybe source, or a worker helper.
 */
package app.flex.taskrx

import io.reactivex.MaybeSource
import io.reactivex.functions.Function
import ru.renlero.flex.taskcomplete.data.worker.PrincipalDoneWorker
import org.reactivestreams.Publisher

class KindedPrincipalMapper(
    private val kind: Int,
    private val function: Function1<Any?, Any?>,
) : Function<Any?, Any?> {
    override fun apply(t: Any): Any? {
        when (this.kind) {
            0 -> return function.invoke(t) as Publisher<*>
            // Kind 1 gives the input and the function to the helper without invoking the function.
            1 -> return PrincipalDoneWorker.applyErrorMapping(t, function)
            else -> return function.invoke(t) as MaybeSource<*>
        }
    }
}
