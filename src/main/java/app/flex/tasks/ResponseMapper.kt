/*
 * Rx Function that calls the wrapped function and casts the result to Unit on branch 0,
 * TasksResponse on branch 1 and List on any other branch. A type mismatch throws
 * ClassCastException.
 */
package app.flex.tasks

import ru.renlero.flex.flextasklist.data.model.TasksResponse

class ResponseMapper(
    val branch: Int,
    val function: (Any?) -> Any?
) : io.reactivex.functions.Function<Any?, Any?> {

    override fun apply(value: Any): Any? {
        return when (branch) {
            0 -> function.invoke(value) as Unit
            1 -> function.invoke(value) as TasksResponse
            else -> function.invoke(value) as List<*>
        }
    }
}
