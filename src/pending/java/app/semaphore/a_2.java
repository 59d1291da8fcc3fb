/*
 * Declares a suspending wait that takes a permit object, and a call that resumes a waiter from a
 * holder object.
 */
package app.semaphore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface a_2 {

    @Nullable
    Object awaitResume(@Nullable Object permit, @NotNull Continuation<? super Unit> continuation);

    void resumeWaiter(@Nullable Object holder);
}
