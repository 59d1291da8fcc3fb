/*
 * Adapts a Kotlin function to an RxJava Function and casts the result to the type its kind
 * selects.
 */
package app.flex.taskrx

import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import ru.renlero.flex.common.domain.model.TaskDetailQuantityData
import org.reactivestreams.Publisher

class KindedQuantityMapper(
    private val kind: Int,
    private val function: Function1<Any?, Any?>,
) : Function<Any?, Any?> {
    override fun apply(t: Any): Any? {
        when (this.kind) {
            // Kinds 0 and 1 both expect a publisher, and kind 2 expects quantity data.
            0 -> return function.invoke(t) as Publisher<*>
            1 -> return function.invoke(t) as Publisher<*>
            2 -> return function.invoke(t) as TaskDetailQuantityData
            else -> return function.invoke(t) as CompletableSource
        }
    }
}
