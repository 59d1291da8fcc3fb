/*
 * Handles uncaught auth coroutine errors like ErrorStateExceptionHandler, but first emits Unit on
 * the view model's resetSignal. The signal goes out for every throwable. After that, a
 * RequestBlockedException shows Blocked with its reason, and anything else resets the screen state
 * with null.
 */
package auth.otp;

import app.error3.ExceptionHandler;
import authflow.AuthEvent;

import app.logging3.Logger;

import kotlin.Unit;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

import ru.renlero.id.jalsano.antibot.RequestBlockedException;

public final class ResetErrorExceptionHandler
        extends AbstractCoroutineContextElement
        implements ExceptionHandler {
    public final AuthViewModel viewModel;

    public ResetErrorExceptionHandler(AuthViewModel viewModel) {
        super(Key);

        this.viewModel = viewModel;
    }

    @Override
    public void handleException(@NotNull CoroutineContext context, @NotNull Throwable exception) {
        Logger.Companion.logErrorThrowable(exception);

        // Emitted before either branch runs, so a blocked request triggers the reset signal as
        // well as the Blocked error.
        viewModel.resetSignal.emit(Unit.INSTANCE);

        if (exception instanceof RequestBlockedException) {
            viewModel.screenStateHolder.showState(
                    new AuthEvent.Error.Blocked(((RequestBlockedException) exception).reason)
            );
        }
        else
            viewModel.screenStateHolder.resetState(null);
    }
}
