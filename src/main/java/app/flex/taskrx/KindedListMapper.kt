/*
 * Wraps a Kotlin function as an RxJava Function and casts each result to the type that its kind
 * selects.
 */
package app.flex.taskrx

import io.reactivex.CompletableSource
import io.reactivex.functions.Function

class KindedListMapper(
    private val kind: Int,
    private val function: Function1<Any?, Any?>,
) : Function<Any?, Any?> {
    override fun apply(t: Any): Any? {
        // Kind 0 expects a completable source, and every other kind expects a list.
        when (this.kind) {
            0 -> return function.invoke(t) as CompletableSource
            1 -> return function.invoke(t) as List<*>
            else -> return function.invoke(t) as List<*>
        }
    }
}
