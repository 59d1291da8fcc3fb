package app.flex.taskrx

import id.d_2
import od.o_2

class KindedListMapper(
    private val kind: Int,
    private val function: Function1<Any?, Any?>,
) : o_2<Any?, Any?> {
    override fun apply(t: Any?): Any? {
        // Kind 1 and every kind other than 0 behave the same, casting to a list.
        when (this.kind) {
            0 -> return function.invoke(t) as d_2
            1 -> return function.invoke(t) as List<*>
            else -> return function.invoke(t) as List<*>
        }
    }
}
