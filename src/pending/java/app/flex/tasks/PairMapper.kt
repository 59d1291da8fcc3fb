package app.flex.tasks

class PairMapper(
    val branch: Int,
    val function: (Any?) -> Any?
) : od.o_2<Any?, Any?> {

    /**
     * Any branch of 2 or more expects a List. A wrong result type throws ClassCastException.
     */
    override fun apply(value: Any?): Any? {
        return when (branch) {
            0 -> function.invoke(value) as id.d_2
            1 -> function.invoke(value) as Pair<*, *>
            else -> function.invoke(value) as List<*>
        }
    }
}
