/*
 * Wraps a Continuation as an a_2 built with the given context and true, and reports the wrapped
 * continuation as its caller frame. o0 resumes the continuation directly, while z hands the
 * intercepted continuation to j_2.a, and both convert the state with a0_2.a first.
 */
package app.concurrency

import app.error3.a0_2
import app.error3.a_2
import app.concurrency.j_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.jvm.JvmField

internal open class StackFrameContinuation<T>(
    @JvmField public val continuation: Continuation<T>,
    context: CoroutineContext
) : a_2<T>(context, true), CoroutineStackFrame {

    final override val callerFrame: CoroutineStackFrame? get() = continuation as? CoroutineStackFrame

    /**
     * A null here means this wrapper adds no stack trace element of its own.
     */
    final override fun getStackTraceElement(): StackTraceElement? = null

    final override fun Z(): Boolean = true

    override fun o0(state: Any?) {
        continuation.resumeWith(a0_2.a(state))
    }

    override fun z(state: Any?) {
        j_2.a(continuation.intercepted(), a0_2.a(state), null)
    }
}
