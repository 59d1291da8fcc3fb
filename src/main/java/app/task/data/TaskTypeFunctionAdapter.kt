/*
 * Lets a Kotlin function that produces a TaskType be passed where an RxJava Function is expected.
 */
package app.task.data

import io.reactivex.functions.Function
import ru.renlero.flex.common.domain.model.TaskType

class TaskTypeFunctionAdapter<T>(
        private val function: (T) -> TaskType
) : Function<T, TaskType> {

    override fun apply(value: T & Any): TaskType = function(value)
}
