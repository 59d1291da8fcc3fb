package app.selfreg.flow

import app.logging2.Logger
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import ru.renlero.flex.selfreg.feature.waiting.data.PendingExceptions

class PendingRetryWhenHandler {

    /**
     * Returns true to retry and false to stop. The attempt count is ignored, so pending retries
     * have no limit.
     */
    suspend operator fun invoke(
        collector: FlowCollector<*>?,
        e: Throwable,
        attempt: Long
    ): Boolean {
        // Pending checks are retried after a 10 second pause; other errors are logged and end the flow
        if (e is PendingExceptions) {
            delay(10_000L)
            return true
        }
        Logger.logException(e)
        return false
    }
}
