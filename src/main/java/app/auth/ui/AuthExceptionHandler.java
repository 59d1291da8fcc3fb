/*
 * Coroutine exception handler that logs each throwable it receives and turns it into an error
 * event on the entry view model's screen state holder.
 */
package app.auth.ui;

import app.error3.ExceptionHandler;

import app.logging3.Logger;

import authflow.AuthEvent;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

import ru.renlero.id.jalsano.antibot.RequestBlockedException;

/**
 * Отлавливает ошибки, которые произошли во время сетевых запросов. Если это ошибка
 * {@link RequestBlockedException} показывает специальный экран вместо попапа с ошибкой.
 */
public final class AuthExceptionHandler extends AbstractCoroutineContextElement implements ExceptionHandler {
    public final EntryViewModel errorState;

    public AuthExceptionHandler(EntryViewModel errorState) {
        // Registers under ExceptionHandler.Key so the coroutine context looks this element up by
        // that key.
        super(ExceptionHandler.Key);
        this.errorState = errorState;
    }

    @Override
    public final void handleException(@NotNull CoroutineContext context, @NotNull Throwable exception) {
        // A RequestBlockedException passes its reason into a Blocked error; any other throwable
        // becomes Unknown built with the argument 0.
        AuthEvent.Error error = exception instanceof RequestBlockedException
                ? new AuthEvent.Error.Blocked(((RequestBlockedException) exception).reason)
                : new AuthEvent.Error.Unknown(0);
        // Logging comes before showing the state, so the throwable is recorded even if showState
        // throws.
        Logger.Companion.logErrorThrowable(exception);
        errorState.getScreenStateHolder().showState(error);
    }
}
