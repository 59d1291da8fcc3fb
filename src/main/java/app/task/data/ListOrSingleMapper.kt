package app.task.data

import io.reactivex.functions.Function

/**
 * Adapts a Kotlin function to the Rx Function interface for operators.
 */
class ListOrSingleMapper(val mark: Int, val mapper: (Any) -> Any) : Function<Any, Any> {
    // Every mark forwards the value to the wrapped function.
    override fun apply(taskDb: Any): Any {
        return when (mark) {
            0 -> mapper(taskDb)
            else -> mapper(taskDb)
        }
    }
}
