/*
 * Runs a block as a prioritized mutation. The request claims the queue's current slot by
 * compare-and-set, retrying on races and cancelling the previous job; a running request with
 * strictly higher priority makes this call throw CancellationException instead. The block then
 * runs under the queue mutex.
 */
package app.mutation

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal suspend fun CoroutineScope.mutateSuspend(
    priority: MutatorScope,
    mutatorQueue: MutatorQueue,
    block: suspend (Any?) -> Any?,
    receiver: Any?,
): Any? {
    val currentRequest = MutatorQueue.MutatorRequest(
        priority,
        this.coroutineContext[Job]!!
    )
    while (true) {
        val previous = mutatorQueue.current.get()
        // A running mutation with a higher priority cannot be replaced
        if (previous != null && currentRequest.priority < previous.priority) {
            throw CancellationException("Current mutation had a higher priority")
        }
        if (mutatorQueue.current.compareAndSet(previous, currentRequest)) {
            previous?.job?.cancel(null)
            break
        }
    }
    mutatorQueue.mutex.lock(null)
    try {
        return try {
            block(receiver)
        } finally {
            // Clears the slot only if this request still owns it, so a newer claim is kept.
            mutatorQueue.current.compareAndSet(currentRequest, null)
        }
    } finally {
        mutatorQueue.mutex.unlock(null)
    }
}
