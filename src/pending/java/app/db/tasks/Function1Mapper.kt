package app.db.tasks

/**
 * kind picks the type that the function's result is cast to.
 */
class Function1Mapper(
    val kind: kotlin.Int,
    val function: kotlin.Function1<kotlin.Any, kotlin.Any>
) : io.reactivex.functions.Function {

    override fun apply(source: kotlin.Any): kotlin.Any {
        // Any kind other than 0–2 uses the last cast. A result of another type throws
        // ClassCastException.
        return when(kind) {
            0 -> {
                function(source) as ru.renlero.flex.common.data.entities.TaskEntity
            }
            1 -> {
                function(source) as io.reactivex.CompletableSource<kotlin.Any>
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
