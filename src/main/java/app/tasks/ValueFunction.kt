/*
 * Adapts a Kotlin (Any) -> Any lambda to an RxJava Function; types 0, 1 and all others give the
 * same result, mapper applied to the input.
 */
package app.tasks

class ValueFunction(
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
                mapper.invoke(value)
            }
        }
    }

}
