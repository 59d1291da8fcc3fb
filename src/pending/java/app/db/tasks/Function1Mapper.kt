package app.db.tasks

/**
 * kind picks the type that the function's result is cast to.
 */
class Function1Mapper(
    val kind: kotlin.Int,
    val function: kotlin.Function1<kotlin.Any, kotlin.Any>
) : od.o_2 {

    override fun apply(source: kotlin.Any): kotlin.Any {
        // Any kind other than 0–2 uses the last cast. A result of another type throws
        // ClassCastException.
        return when(kind) {
            0 -> {
                function(source) as ru.renlero.flex.common.data.entities.TaskEntity
            }
            1 -> {
                function(source) as id.d_2<kotlin.Any>
            }
            2 -> {
                function(source) as uf.a_2<kotlin.Any>
            }
            else -> {
                function(source) as id.b0_2<kotlin.Any>
            }
        }
    }
}
