/*
 * Coroutine exception handler for AuthViewModel that logs every uncaught throwable and always
 * pushes an error state to the screen. A RequestBlockedException becomes a Blocked error carrying
 * its reason; any other throwable becomes an Unknown error.
 */
package auth.otp;

import app.error3.ExceptionHandler;
import authflow.AuthEvent;

import app.logging3.Logger;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

import ru.renlero.id.jalsano.antibot.RequestBlockedException;

public final class BlockedRequestExceptionHandler
        extends AbstractCoroutineContextElement
        implements ExceptionHandler{
    public final AuthViewModel viewModel;

    public BlockedRequestExceptionHandler(AuthViewModel viewModel) {
        super(Key);

        this.viewModel = viewModel;
    }

    @Override
    public void handleException(@NotNull CoroutineContext context, @NotNull Throwable exception) {
        // The instanceof test also matches subclasses of RequestBlockedException; everything else,
        // including cancellations, falls to Unknown.
        AuthEvent.Error errorEvent = exception instanceof RequestBlockedException ?
                new AuthEvent.Error.Blocked(((RequestBlockedException) exception).reason) :
                new AuthEvent.Error.Unknown(0);

        Logger.Companion.logErrorThrowable(exception);
        viewModel.screenStateHolder.showState(errorEvent);
    }
}
