/*
 * Translates a throwable into a domain exception when it is a parsed HTTP error whose model
 * carries a known task-state code; any other error, or an unmatched code, is returned unchanged.
 */
package app.tasks

import app.error2.FailureException
import ru.renlero.flex.base.data.error.ParsedHttpException
import ru.renlero.flex.flextasklist.data.model.exception.TaskStateException
import ru.renlero.flex.flextasklist.domain.exception.StatusInvalidChangeException
import java.util.concurrent.Callable

class ErrorTranslator(private val throwable: Throwable) : Callable<Throwable> {
    override fun call(): Throwable = when {
        throwable is ParsedHttpException -> {
            // A null model gives a null code, so the else branch returns the original throwable.
            val model = throwable.model<TaskStateException>()
            when (model?.code) {
                "SHIFT_IS_NOT_OPENED" -> FailureException()
                "ORDER_POINT_STATUS_INVALID_CHANGE" -> {
                    StatusInvalidChangeException(model!!.message)
                }
                else -> throwable
            }
        }
        else -> throwable
    }
}
