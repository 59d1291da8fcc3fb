/*
 * Turns a throwable into a ResultState.Error that carries the cached value read at the moment of
 * failure.
 */
package app.task.data

import ru.renlero.flex.common.domain.model.ResultState
import java.util.concurrent.atomic.AtomicReference

private class ErrorResultLambda(
    private val cachedReference: AtomicReference<Any?>
) : (Throwable) -> Any? {

    override fun invoke(t: Throwable): Any? =
        ResultState.Error(t, cachedReference.get())
}
