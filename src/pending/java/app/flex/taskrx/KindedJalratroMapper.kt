package app.flex.taskrx

import io.reactivex.SingleSource
import io.reactivex.functions.Function
import ru.renlero.flex.common.domain.model.jalratro.JalratroTask
import ru.renlero.flex.taskcomplete.data.worker.PvzDeliveryDoneWorker

class KindedJalratroMapper(
    private val kind: Int,
    private val function: Function1<Any?, Any?>,
) : Function<Any?, Any?> {
    override fun apply(t: Any): Any? {
        // Kind 1 passes input and function to a helper; any kind other than 0 or 1 casts to a
        // jalratro task.
        when (this.kind) {
            0 -> return function.invoke(t) as SingleSource<*>
            1 -> return PvzDeliveryDoneWorker.applySuccessMapping(t, function)
            else -> return function.invoke(t) as JalratroTask
        }
    }
}
