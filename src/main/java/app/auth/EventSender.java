/*
 * Sends named events as a Kotlin suspend-style call that takes a continuation and the user's
 * authorized flag, plus an available() query.
 */
package app.auth;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EventSender {

    boolean available();

    /**
     * @param event event name
     */
    @Nullable
    Object sendEvent(boolean isAuthorized, @NotNull String event, @NotNull Continuation<? super Unit> $completion);
}
