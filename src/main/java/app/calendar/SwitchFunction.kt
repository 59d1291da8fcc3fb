/*
 * Adapts a Kotlin (Any) -> Any lambda to an RxJava Function, with the call made depending on type.
 */
package app.calendar

class SwitchFunction(
    private val type: Int,
    private val mapper: (Any) -> Any,
) : io.reactivex.functions.Function<Any, Any> {
    override fun apply(value: Any): Any {
        // type tells which call site created this adapter
        return when(type) {
            0 -> {
                mapper.invoke(value)
            }

            1 -> {
                mapper.invoke(value)
            }

            else -> {
                // Any type other than 0 or 1 hands value and mapper to
                // TimeReassignedWorker.mapToResult2 instead of calling mapper directly.
                ru.renlero.flex.tasks.data.worker.TimeReassignedWorker.mapToResult2(value, mapper)
            }
        }
    }

}
