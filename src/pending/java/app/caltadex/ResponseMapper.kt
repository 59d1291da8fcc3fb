package app.caltadex

import id.d_2
import id.m_2
import od.o_2

class ResponseMapper : o_2<Any?, Any?> {

    private val kind: Int
    private val mapper: (Any?) -> Any?

    constructor(kind: Int, mapper: (Any?) -> Any?) {
        this.kind = kind
        this.mapper = mapper
    }

    override fun apply(it: Any?): Any? {
        // kinds 0 and 1 both expect d_2, others m_2; a mismatch throws ClassCastException.
        return when (this.kind) {
            0 -> this.mapper.invoke(it) as d_2
            1 -> this.mapper.invoke(it) as d_2
            else -> this.mapper.invoke(it) as m_2<*>
        }
    }

}
