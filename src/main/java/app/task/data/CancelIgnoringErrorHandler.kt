/*
 * An error fallback that treats a task-cancelled exception as normal completion and passes every
 * other error on.
 */
package app.task.data

import io.reactivex.Completable
import ru.renlero.flex.taskcomplete.data.exception.TaskWasCanceledException

object CancelIgnoringErrorHandler : (Throwable) -> Completable {
    override fun invoke(t: Throwable) =
            if (t is TaskWasCanceledException) Completable.complete() else Completable.error(t)
}
