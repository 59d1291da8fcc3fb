package app.flex.taskrx

import id.b0_2
import od.o_2
import ru.renlero.flex.common.domain.model.jalratro.JalratroTask
import ru.renlero.flex.taskcomplete.data.worker.PvzDeliveryDoneWorker

class KindedJalratroMapper(
    private val kind: Int,
    private val function: Function1<Any?, Any?>,
) : o_2<Any?, Any?> {
    override fun apply(t: Any?): Any? {
        // Kind 1 passes input and function to a helper; any kind other than 0 or 1 casts to a
        // jalratro task.
        when (this.kind) {
            0 -> return function.invoke(t) as b0_2
            1 -> return PvzDeliveryDoneWorker.applySuccessMapping(t, function)
            else -> return function.invoke(t) as JalratroTask
        }
    }
}
