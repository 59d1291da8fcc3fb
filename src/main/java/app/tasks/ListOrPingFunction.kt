package app.tasks

class ListOrPingFunction(
    private val type: Int,
    private val mapper: (Any) -> Any,
) : io.reactivex.functions.Function<Any, Any> {
    /**
     * Types 0 to 3 and every other value all call mapper identically, so results never differ by
     * type.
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

            2 -> {
                mapper.invoke(p0)
            }

            3 -> {
                mapper.invoke(p0)
            }

            else -> mapper.invoke(p0)
        }
    }

}
