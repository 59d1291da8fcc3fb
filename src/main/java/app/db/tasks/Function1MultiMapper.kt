/*
 * Adapts a Kotlin one-argument function to an RxJava Function and casts the result to one of five
 * types selected by kind.
 */
package app.db.tasks

import ru.renlero.flex.common.data.entities.TaskEntity

class Function1MultiMapper(
    val kind: Int,
    function: Function1<*, Any?>
) : io.reactivex.functions.Function<kotlin.Any, kotlin.Any> {
    /**
     * The unchecked cast always succeeds, so an argument of the wrong type fails only inside
     * apply.
     */
    @Suppress("UNCHECKED_CAST")
    val function = function as Function1<Any?, Any?>


    override fun apply(source: Any): Any? {
        // Kind 0 gives TaskEntity, 1 CompletableSource, 2 ObservableSource and 3 Publisher; any
        // other value gives SingleSource. A mismatched result throws ClassCastException.
        return when(kind) {
            0 -> {
                function(source) as TaskEntity
            }
            1 -> {
                function(source) as io.reactivex.CompletableSource
            }
            2 -> {
                function(source) as io.reactivex.ObservableSource<Any?>
            }
            3 -> {
                function(source) as org.reactivestreams.Publisher<Any?>
            }
            else -> {
                function(source) as io.reactivex.SingleSource<Any?>
            }
        }
    }
}
