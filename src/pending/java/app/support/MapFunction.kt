package app.support

import id.b0_2
import id.m_2
import od.o_2
import ru.renlero.flex.flextasklist.presentation.TaskListPresenter

/**
 * Применяет mapper к значению и приводит результат к типу, заданному kind
 */
class MapFunction(
    val kind: Int,
    val mapper: (Any) -> Any,
) : o_2<Any, Any> {

    override fun apply(source: Any): Any {
        // Any kind outside 0 to 3 is cast to b0_2; a mismatched result throws ClassCastException.
        return when (kind) {
            0 -> mapper(source) as Int
            1 -> TaskListPresenter.applyMapper(source, mapper)
            2 -> mapper(source) as List<*>
            3 -> mapper(source) as m_2
            else -> mapper(source) as b0_2<*>
        }
    }
}
