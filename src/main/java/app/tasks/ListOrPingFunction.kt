/*
 * Adapts a Kotlin (Any) -> Any lambda to an RxJava Function; the branches for types 0 to 3 and the
 * fallback all do the same thing, applying mapper to the input value.
 */
package app.tasks

class ListOrPingFunction(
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

            2 -> {
                mapper.invoke(value)
            }

            3 -> {
                mapper.invoke(value)
            }

            else -> mapper.invoke(value)
        }
    }

}
