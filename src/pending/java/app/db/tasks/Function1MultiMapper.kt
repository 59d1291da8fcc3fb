package app.db.tasks

import ru.renlero.flex.common.data.entities.TaskEntity

/**
 * kind picks the cast applied to the function's result. Null source and result are allowed by the
 * types.
 */
class Function1MultiMapper(
    val kind: Int,
    val function: Function1<Any?, Any?>
) : od.o_2 {

    override fun apply(source: Any?): Any? {
        // Casts to generic types check only the outer class at runtime; type arguments are erased.
        // Any kind above 3 uses the last cast.
        return when(kind) {
            0 -> {
                function(source) as TaskEntity
            }
            1 -> {
                function(source) as id.d_2<Any?>
            }
            2 -> {
                function(source) as id.t_2<Any?>
            }
            3 -> {
                function(source) as uf.a_2<Any?>
            }
            else -> {
                function(source) as id.b0_2<Any?>
            }
        }
    }
}
