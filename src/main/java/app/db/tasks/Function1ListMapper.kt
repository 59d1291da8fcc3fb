/*
 * Wraps a Kotlin one-argument function as an RxJava Function: apply calls it and casts the result
 * to a type picked by kind.
 */
package app.db.tasks

import ru.renlero.flex.common.data.entities.TaskEntity

class Function1ListMapper(
    val kind: Int,
    function: Function1<*, Any?>
) : io.reactivex.functions.Function<kotlin.Any, kotlin.Any> {
    @Suppress("UNCHECKED_CAST")
    val function = function as Function1<Any?, Any?>


    override fun apply(source: Any): Any? {
        // Kind 0 gives TaskEntity, 1 CompletableSource and 2 List; any other value gives Result. A
        // mismatch throws ClassCastException.
        return when(kind) {
            0 -> {
                function(source) as TaskEntity
            }
            1 -> {
                function(source) as io.reactivex.CompletableSource
            }
            2 -> {
                function(source) as List<Any?>
            }
            else -> function(source) as Result<Any?>
        }
    }
}
