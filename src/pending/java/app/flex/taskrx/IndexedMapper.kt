package app.flex.taskrx

class IndexedMapper(
    val kind: Int,
    val mapper: Function1<*, *>
) : od.o_2<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any?): Any? {
        val function = mapper as (Any?) -> Any?
        return when (kind) {
            // Any kind other than 0 or 1, including negative ones, expects a List result.
            0 -> function(value) as id.t_2<*>?
            1 -> function(value) as id.m_2<*>?
            else -> function(value) as List<*>?
        }
    }

}
