package app.db.tasks

import ru.renlero.flex.common.data.entities.TaskEntity

/**
 * kind picks the cast applied to the result. Kind 2 expects a List.
 */
class Function1ListMapper(
    val kind: Int,
    val function: Function1<Any?, Any?>
) : io.reactivex.functions.Function {

    override fun apply(source: Any?): Any? {
        // Any kind above 2 falls through to the Result cast. A mismatched type throws
        // ClassCastException.
        return when(kind) {
            0 -> {
                function(source) as TaskEntity
            }
            1 -> {
                function(source) as io.reactivex.CompletableSource<Any?>
            }
            2 -> {
                function(source) as List<Any?>
            }
            else -> function(source) as Result<Any?>
        }
    }
}
