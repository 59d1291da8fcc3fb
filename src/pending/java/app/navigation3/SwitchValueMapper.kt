package app.navigation3

import id.b0_2
import id.t_2
import od.o_2

class SwitchValueMapper(private val kind: Int, private val function: (Any) -> Any) : o_2<Any, Any> {
    override fun apply(t: kotlin.Any) =
        when (kind) {
            0 -> function(t) as b0_2<Any>
            1 -> function(t) as t_2<Any>
            else -> function(t) as Boolean
        }
}
