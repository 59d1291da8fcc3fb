/*
 * Wraps an untyped lambda as an RxJava Function. The kind value picks the type its result is cast
 * to before it is returned.
 */
package ru.renlero.flex.base.data

import io.reactivex.SingleSource
import io.reactivex.functions.Function
import ru.renlero.flex.common.data.entities.TaskEntity
import ru.renlero.flex.common.domain.model.TaskType

class IndexedTaskListMapper(
    private val kind: Int,
    private val function: (Any?) -> Any?
) : Function<Any, Any> {
    override fun apply(obj: Any): Any {
        return when (kind) {
            0 -> function.invoke(obj) as SingleSource<*>
            // Only the List type is checked, not its elements, so kinds 1 and 2 behave the same.
            1 -> function.invoke(obj) as List<*>
            2 -> function.invoke(obj) as List<*>
            3 -> function.invoke(obj) as TaskType
            else -> function.invoke(obj) as TaskEntity
        }
    }
}
