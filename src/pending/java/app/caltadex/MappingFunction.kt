package app.caltadex

import io.reactivex.functions.Function
import ru.renlero.flex.common.domain.model.jalratro.clientreturn.JalratroClientReturnTask
import ru.renlero.flex.taskcomplete.data.worker.OrderByDoorDoneWorker

class MappingFunction(
    private val kind: Int,
    private val function: Function1<Any?, Any?>
): Function<Any?, Any?> {

    override fun apply(value: Any): Any? {
        return when (kind) {
            // kind selects the cast. A mismatched value throws ClassCastException, and the List
            // cast only checks List.
            0 -> function(value) as io.reactivex.CompletableSource
            1 -> function(value) as List<Any?>
            2 -> OrderByDoorDoneWorker.mapTaskDoneRepo(value, function)
            else -> function(value) as JalratroClientReturnTask
        }
    }
}
