package app.caltadex

import od.o_2
import ru.renlero.flex.common.domain.model.jalratro.clientreturn.JalratroClientReturnTask
import ru.renlero.flex.taskcomplete.data.worker.OrderByDoorDoneWorker

class MappingFunction(
    private val kind: Int,
    private val function: Function1<Any?, Any?>
): o_2<Any?, Any?> {

    override fun apply(value: Any?): Any? {
        return when (kind) {
            // kind selects the cast. A mismatched value throws ClassCastException, and the List
            // cast only checks List.
            0 -> function(value) as id.d_2
            1 -> function(value) as List<Any?>
            2 -> OrderByDoorDoneWorker.mapTaskDoneRepo(value, function)
            else -> function(value) as JalratroClientReturnTask
        }
    }
}
