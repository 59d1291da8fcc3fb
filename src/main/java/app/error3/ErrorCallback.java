/*
 * Abstract base that is both a coroutines lock-free list node and a Throwable-to-Unit function;
 * subclasses handle a possibly null error in onError.
 */
package app.error3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

/** Callback that receives an optional error. */
public abstract class ErrorCallback extends kotlinx.coroutines.internal.LockFreeLinkedListNode implements Function1<Throwable, Unit> {
    public abstract void onError(@Nullable Throwable error);
}
