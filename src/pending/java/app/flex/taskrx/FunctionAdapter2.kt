package app.flex.taskrx

import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import ru.renlero.flex.common.domain.model.jalratro.clientreturn.JalratroClientReturnTask
import ru.renlero.flex.taskcomplete.data.worker.ReturnDoneWorker

class FunctionAdapter2(
    val index: Int,
    val function: (Any?) -> Any?
) : Function<Any?, Any?> {
    /**
     * index selects how the function result is cast. Indices outside 0–2 expect a MaybeSource, and
     * a mismatched result throws ClassCastException.
     */
    override fun apply(value: Any): Any? {
        when (index) {
            0 -> return function(value) as ObservableSource<*>
            1 -> return ReturnDoneWorker.applyFunctionAlt(value, function)
            2 -> return function.invoke(value) as JalratroClientReturnTask
            else ->  return function.invoke(value) as MaybeSource<*>
        }
    }
}
