package app.caltadex

import io.reactivex.SingleSource
import io.reactivex.functions.Function
import ru.renlero.flex.taskcomplete.data.worker.BankDoneWorker

class SwitchMapper : Function<Any?, Any?> {

    private val kind: Int
    private val mapper: (Any?) -> Any?

    constructor(kind: Int, mapper: (Any?) -> Any?) {
        this.kind = kind
        this.mapper = mapper
    }

    override fun apply(it: Any): Any? {
        // kind picks the cast: 0 expects SingleSource, 1 goes through BankDoneWorker, others List; a
        // mismatch throws ClassCastException.
        return when (this.kind) {
            0 -> this.mapper.invoke(it) as SingleSource<*>
            1 -> BankDoneWorker.invokeMapper(it, this.mapper)
            else -> this.mapper.invoke(it) as List<*>
        }
    }

}
