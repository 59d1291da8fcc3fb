/*
 * Adapts a Kotlin function to an RxJava Function. Its kind picks either a cast of the result or
 * the image worker's photo helper.
 */
package app.flex.taskrx

import io.reactivex.functions.Function
import ru.renlero.flex.selfemployed.domain.model.BindStatusResponse
import ru.renlero.flex.taskcomplete.data.worker.TaskByDoorSendImageWorker
import io.reactivex.ObservableSource

class KindedStatusMapper(
    private val kind: Int,
    private val function: Function1<Any?, Any?>,
) : Function<Any?, Any?> {
    override fun apply(t: Any): Any? {
        when (this.kind) {
            0 -> return function.invoke(t) as ObservableSource<*>
            1 -> return function.invoke(t) as BindStatusResponse
            // Kind 2 passes the input and the function to the helper, and every kind outside 0 to
            // 2 expects a list.
            2 -> return TaskByDoorSendImageWorker.applyPhotoMapper(t, function)
            else -> return function.invoke(t) as List<*>
        }
    }
}
