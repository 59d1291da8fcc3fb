package app.db.tasks

import io.reactivex.functions.Function as Mapper
import ru.renlero.flex.common.data.entities.TaskEntity

/** Applies [mapper] and casts the result to the type expected for [kind]. */
class ListMapAdapter(
    val kind: Int,
    mapper: Function1<*, Any?>
) : Mapper<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    val mapper = mapper as Function1<Any?, Any?>

    /**
     * The cast is chosen by kind, and a null result passes through. Every kind except 0 expects a
     * List.
     */
    override fun apply(it: Any): Any? = when (kind) {
        0 -> mapper(it) as TaskEntity?
        1 -> mapper(it) as List<*>?
        2 -> mapper(it) as List<*>?
        else -> mapper(it) as List<*>?
    }
}
