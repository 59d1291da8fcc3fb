package app.task.data

import io.reactivex.functions.Function

/**
 * Adapts a Kotlin function to the Rx Function interface for stream operators.
 */
internal class SwitchingMapper(val stage: Int, val typeMapper: (Any) -> Any) : Function<Any, Any> {
    // Every stage forwards the value to the wrapped function.
    override fun apply(taskDb: Any): Any {
        return when (stage) {
            0 -> typeMapper(taskDb)
            else -> typeMapper(taskDb)
        }
    }
}
