/*
 * Coroutine exception handler for an IxbeToFlow: an uncaught exception is logged, the flow's
 * pending dismiss callback is run once and cleared, and the flow's auth-finished callback is told
 * that authentication failed.
 */
package app.ixbeto;

import kotlin.Unit;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

import app.auth.LoginResultKt;
import app.error3.ExceptionHandler;
import app.logging3.Logger;

import org.jetbrains.annotations.NotNull;

/**
 * Registered under Key, so a coroutine context holds at most one element of this key.
 */
public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements ExceptionHandler {
    public final IxbeToFlow owner;

    public CoroutineErrorHandler(IxbeToFlow owner) {
        super(Key);
        this.owner = owner;
    }

    @Override // ExceptionHandler
    public void handleException(@NotNull CoroutineContext context, @NotNull Throwable exception) {
        Logger.Companion.logErrorThrowable(exception);
        exception.getMessage();
        Function0<Unit> onDismiss = owner.getOnDismiss();
        if (onDismiss != null) {
            onDismiss.invoke();
        }
        // Clearing onDismiss after invoking it keeps a later failure from running the same dismiss
        // action twice.
        owner.setOnDismiss(null);
        owner.getOnAuthFinished().invoke(LoginResultKt.getAuthFailed());
    }
}
