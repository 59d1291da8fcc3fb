package app.task.data

import id.d_2
import od.o_2
import ru.renlero.flex.common.data.entities.TaskEntity

internal class SwitchMapper(
    private val type: Int,
    private val tmpFunction: (Any?) -> Any?
) : o_2<Any?, Any?> {

    /**
     * Type 0 expects a TaskEntity and any other type expects d_2. A result of the wrong type
     * throws.
     */
    override fun apply(t: Any?): Any? =
        when (type) {
            0 -> tmpFunction.invoke(t) as TaskEntity
            else -> tmpFunction.invoke(t) as d_2<*>
        }
}
