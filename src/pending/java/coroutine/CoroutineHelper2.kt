/*
 * Runs a suspend-style function in place and maps its outcome to what a coroutine caller expects:
 * COROUTINE_SUSPENDED, an unboxed value, or a rethrown cause.
 */
package coroutine

import app.concurrency.StackFrameContinuation
import app.error3.Failure
import app.error3.ResultUtils
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

object CoroutineHelper2 {
    // Runs the block in place; returns COROUTINE_SUSPENDED if it suspended or is still completing.
    @JvmStatic
    fun invokeSafely(
        continuation: StackFrameContinuation,
        receiver: StackFrameContinuation?,
        function: (Any?, Any?) -> Any?
    ): Any? {
        val result: Any? = try {
            function(receiver, continuation)
        } catch (t: Throwable) {
            // Wrapping the throwable in Failure lets it pass through tryComplete like any result
            // before being rethrown.
            Failure(t, false)
        }
        if (result === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        val state = continuation.tryComplete(result)

        return when {
            state === ResultUtils.PENDING -> COROUTINE_SUSPENDED
            state is Failure -> throw state.cause
            else -> ResultUtils.unbox(state)
        }
    }
}
