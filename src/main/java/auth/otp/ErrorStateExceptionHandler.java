/*
 * Coroutine exception handler for AuthViewModel that logs the throwable and then picks a screen
 * state. A RequestBlockedException shows a Blocked error with its reason. Any other throwable
 * clears the state through resetState(null), so unlike BlockedRequestExceptionHandler it never
 * shows an Unknown error.
 */
package auth.otp;

import app.error3.ExceptionHandler;
import authflow.AuthEvent;

import app.logging3.Logger;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

import ru.renlero.id.jalsano.antibot.RequestBlockedException;

public final class ErrorStateExceptionHandler
        extends AbstractCoroutineContextElement
        implements ExceptionHandler {
    public final AuthViewModel viewModel;

    public ErrorStateExceptionHandler(AuthViewModel viewModel) {
        super(Key);

        this.viewModel = viewModel;
    }

    @Override
    public void handleException(@NotNull CoroutineContext context, @NotNull Throwable exception) {

        // Logging comes before the state change, so the throwable is recorded even if updating the
        // state throws.
        Logger.Companion.logErrorThrowable(exception);

        if (exception instanceof RequestBlockedException) {
            viewModel.screenStateHolder.showState(
                    new AuthEvent.Error.Blocked(((RequestBlockedException) exception).reason)
            );
        }
        else
            viewModel.screenStateHolder.resetState(null);
    }
}
