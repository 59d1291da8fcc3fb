/*
 * Produces a failed Completable whose error is chosen from a task-state HTTP error: two known
 * codes become domain exceptions, and anything else passes through as it is.
 */
package app.tasks

import app.error2.FailureException
import io.reactivex.Completable
import java.util.concurrent.Callable
import ru.renlero.flex.base.data.error.ParsedHttpException
import ru.renlero.flex.flextasklist.data.model.exception.TaskStateException
import ru.renlero.flex.flextasklist.domain.exception.StatusInvalidChangeException

object StateErrorLambda : (Throwable) -> Any {
    override fun invoke(throwable: Throwable): Any {
        // The error is mapped only when the returned source asks for it
        return Completable.error(Callable {
            var result = throwable
            if (result is ParsedHttpException) {
                val e: TaskStateException? = result.model()
                // "SHIFT_IS_NOT_OPENED" becomes FailureException and
                // "ORDER_POINT_STATUS_INVALID_CHANGE" a StatusInvalidChangeException with the
                // server message; e is non-null there because its code matched.
                when (e?.code) {
                    "SHIFT_IS_NOT_OPENED" -> result = FailureException()
                    "ORDER_POINT_STATUS_INVALID_CHANGE" -> result = StatusInvalidChangeException(e!!.message)
                }
            }
            result
        })
    }
}
