package app.support

import io.reactivex.SingleSource
import io.reactivex.MaybeSource
import io.reactivex.functions.Function
import ru.renlero.flex.flextasklist.presentation.TaskListPresenter

/**
 * Применяет mapper к значению и приводит результат к типу, заданному kind
 */
class MapFunction(
    val kind: Int,
    val mapper: (Any) -> Any,
) : Function<Any, Any> {

    override fun apply(source: Any): Any {
        // Any kind outside 0 to 3 is cast to SingleSource; a mismatched result throws ClassCastException.
        return when (kind) {
            0 -> mapper(source) as Int
            1 -> TaskListPresenter.applyMapper(source, mapper)
            2 -> mapper(source) as List<*>
            3 -> mapper(source) as MaybeSource<*>
            else -> mapper(source) as SingleSource<*>
        }
    }
}
