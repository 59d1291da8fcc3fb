/*
 * RxJava Function that applies the wrapped function and casts the result by kind: list for 0 and
 * unknown kinds, observable source for 1, notifications counter response for 2, and the worker's
 * mapper for 3.
 */
package app.navigation3

import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import ru.renlero.flex.selfemployed.domain.model.NotificationsCounterResponse
import ru.renlero.flex.taskcomplete.data.worker.TaskByDoorSendImageWorker

class SwitchFunctionAdapter(private val kind: Int, private val  function: (Any) -> Any) : Function<Any, Any> {
    override fun apply(t: kotlin.Any) = when (kind) {
        0 -> function(t) as List<Any>
        1 -> function(t) as ObservableSource<*>
        2 -> function(t) as NotificationsCounterResponse
        3 -> TaskByDoorSendImageWorker.applyResultMapper(t, function)
        else -> function(t) as List<Any>
    }
}
