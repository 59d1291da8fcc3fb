/*
 * Adapts a Kotlin one-argument function to an RxJava Function whose result is cast to a reactive
 * or entity type chosen by kind.
 */
package app.db.tasks

class Function1Mapper(
    val kind: kotlin.Int,
    function: Function1<*, Any?>
) : io.reactivex.functions.Function<kotlin.Any, kotlin.Any> {
    /**
     * The unchecked cast succeeds for any function, so a wrong argument type fails only when apply
     * invokes it.
     */
    @Suppress("UNCHECKED_CAST")
    val function = function as kotlin.Function1<kotlin.Any, kotlin.Any>


    override fun apply(source: kotlin.Any): kotlin.Any {
        // Kind 0 gives TaskEntity, 1 CompletableSource and 2 Publisher; any other kind gives
        // SingleSource. A null result fails every branch.
        return when(kind) {
            0 -> {
                function(source) as ru.renlero.flex.common.data.entities.TaskEntity
            }
            1 -> {
                function(source) as io.reactivex.CompletableSource
            }
            2 -> {
                function(source) as org.reactivestreams.Publisher<kotlin.Any>
            }
            else -> {
                function(source) as io.reactivex.SingleSource<kotlin.Any>
            }
        }
    }
}
