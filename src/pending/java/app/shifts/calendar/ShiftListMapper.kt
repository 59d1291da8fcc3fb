package app.shifts.calendar

import id.d_2
import id.t_2
import od.o_2

/**
 * Kind 0 expects a List, kind 1 a t_2, and any other kind a d_2; a mismatch throws.
 */
class ShiftListMapper(private val kind: Int, private val function: (Any?) -> Any?) : o_2<Any?, Any?> {

    override fun apply(t: Any?): Any? {
        return when (this.kind) {
            0 -> this.function.invoke(t) as List<*>
            1 -> this.function.invoke(t) as t_2
            else -> this.function.invoke(t) as d_2
        }
    }
}
