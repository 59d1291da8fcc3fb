package app.selfreg.flow

import app.logging2.Logger
import kotlinx.coroutines.delay
import ru.renlero.flex.selfreg.feature.waiting.data.PendingExceptions as PendingException

// Retries after a 10 s pause while activation is pending; any other error stops the retries.
class PendingRetryHandler {
    /**
     * Returns true to retry; the 10 s delay is cancellable, so cancellation during the wait
     * propagates.
     */
    suspend operator fun invoke(error: Throwable): Boolean {
        return if (error is PendingException) {
            delay(10_000L)
            true
        } else {
            Logger.logRouter.logException(error)
            false
        }
    }
}
