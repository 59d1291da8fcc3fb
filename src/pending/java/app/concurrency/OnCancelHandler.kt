/*
 * Packs a handler, value and context into a one-argument function that ignores its cause and
 * passes all three to v_2.a.
 */
package app.concurrency

import app.concurrency.v_2
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.JvmField
import kotlin.jvm.internal.Lambda

internal class OnCancelHandler(
    @JvmField val handler: (Any?) -> Unit,
    @JvmField val value: Any?,
    @JvmField val context: CoroutineContext
) : Lambda<Unit>(1), (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        v_2.a(handler, value, context)
    }
}
