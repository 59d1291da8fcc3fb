package app.caltadex

import id.d_2
import id.t_2
import od.o_2
import ru.renlero.flex.common.domain.model.principal.PrincipalTask

class PrincipalTaskMapper : o_2<Any?, Any?> {

    private val kind: Int
    private val mapper: (Any?) -> Any?

    constructor(kind: Int, mapper: (Any?) -> Any?) {
        this.kind = kind
        this.mapper = mapper
    }

    override fun apply(it: Any?): Any? {
        // kind 0 expects d_2, 1 expects t_2, others PrincipalTask; a mismatch throws
        // ClassCastException.
        return when (this.kind) {
            0 -> this.mapper.invoke(it) as d_2
            1 -> this.mapper.invoke(it) as t_2<*>
            else -> this.mapper.invoke(it) as PrincipalTask
        }
    }

}
