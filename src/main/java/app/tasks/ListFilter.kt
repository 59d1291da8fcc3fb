package app.tasks

class ListFilter(
    private val type: Int,
    private val mapper: (Any) -> Any,
) : io.reactivex.functions.Function<Any, Any> {
    /**
     * Types 0, 1 and all others call mapper identically and return its value.
     */
    override fun apply(p0: Any): Any {
        // type tells which call site created this adapter
        return when(type) {
            0 -> {
                mapper.invoke(p0)
            }

            1 -> {
                mapper.invoke(p0)
            }

            else -> {
                mapper.invoke(p0)
            }
        }
    }

}
