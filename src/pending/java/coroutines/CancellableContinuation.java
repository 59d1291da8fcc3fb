/*
 * Minimal continuation contract. It exposes its coroutine context, resumes with a nullable value,
 * registers a cancellation handler, and offers tryResume keyed by a clause object, reporting
 * success as a boolean.
 */
package coroutines;

import kotlin.coroutines.CoroutineContext;

import app.error3.CancelHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CancellableContinuation<R> {

    @NotNull
    CoroutineContext getContext();

    void resume(@Nullable Object value);

    void invokeOnCancellation(@NotNull CancelHandler handler);

    boolean tryResume(@NotNull Object clause, @Nullable Object idempotent);

}
