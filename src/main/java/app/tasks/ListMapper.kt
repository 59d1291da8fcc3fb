package app.tasks

class ListMapper(
    private val type: Int,
    private val mapper: (Any) -> Any,
) : io.reactivex.functions.Function<Any, Any> {
    /**
     * Both branches call mapper the same way; type has no effect.
     */
    override fun apply(value: Any): Any {
        // type tells which call site created this adapter
        return when(type) {
            0 -> {
                mapper.invoke(value)
            }

            else -> mapper.invoke(value)
        }
    }

}
