package app.navigation3

import id.t_2
import od.o_2
import ru.renlero.flex.selfemployed.domain.model.NotificationsCounterResponse
import ru.renlero.flex.taskcomplete.data.worker.TaskByDoorSendImageWorker

class SwitchFunctionAdapter(private val kind: Int, private val  function: (Any) -> Any) : o_2<Any, Any> {
    /**
     * Kind picks the result cast; unknown kinds cast to list, and a mismatched result throws
     * ClassCastException.
     */
    override fun apply(t: kotlin.Any) = when (kind) {
        0 -> function(t) as List<Any>
        1 -> function(t) as t_2<*>
        2 -> function(t) as NotificationsCounterResponse
        3 -> TaskByDoorSendImageWorker.applyResultMapper(t, function)
        else -> function(t) as List<Any>
    }
}
