package app.task.data

import od.o_2
import ru.renlero.flex.common.domain.model.TaskType

/**
 * Same as ResultFunctionAdapter with the result fixed to TaskType.
 */
class TaskTypeFunctionAdapter<T>(
        private val function: (T) -> TaskType
) : o_2<T, TaskType> {

    override fun apply(value: T): TaskType = function(value)
}
