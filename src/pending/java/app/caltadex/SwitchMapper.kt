package app.caltadex

import id.b0_2
import od.o_2
import ru.renlero.flex.taskcomplete.data.worker.BankDoneWorker

class SwitchMapper : o_2<Any?, Any?> {

    private val kind: Int
    private val mapper: (Any?) -> Any?

    constructor(kind: Int, mapper: (Any?) -> Any?) {
        this.kind = kind
        this.mapper = mapper
    }

    override fun apply(it: Any?): Any? {
        // kind picks the cast: 0 expects b0_2, 1 goes through BankDoneWorker, others List; a
        // mismatch throws ClassCastException.
        return when (this.kind) {
            0 -> this.mapper.invoke(it) as b0_2<*>
            1 -> BankDoneWorker.invokeMapper(it, this.mapper)
            else -> this.mapper.invoke(it) as List<*>
        }
    }

}
