package app.task.data

import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import ru.renlero.flex.common.data.entities.TaskEntity

internal class SwitchMapper(
    private val type: Int,
    private val tmpFunction: (Any?) -> Any?
) : Function<Any?, Any?> {

    /**
     * Type 0 expects a TaskEntity and any other type expects CompletableSource. A result of the wrong type
     * throws.
     */
    override fun apply(t: Any): Any? =
        when (type) {
            0 -> tmpFunction.invoke(t) as TaskEntity
            else -> tmpFunction.invoke(t) as CompletableSource
        }
}
