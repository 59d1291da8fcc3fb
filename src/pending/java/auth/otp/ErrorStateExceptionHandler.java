package auth.otp;

import app.error3.ExceptionHandlerElement;
import authflow.AuthEvent;

import app.logging3.Logger2;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

import ru.renlero.id.jalsano.antibot.RequestBlockedException;

public final class ErrorStateExceptionHandler
        extends AbstractCoroutineContextElement
        implements ExceptionHandlerElement {
    public final AuthViewModel viewModel;

    public ErrorStateExceptionHandler(AuthViewModel viewModel) {
        super(ExceptionHandlerElement.Key.instance);

        this.viewModel = viewModel;
    }

    @Override
    public void handleException(@NotNull CoroutineContext context, @NotNull Throwable exception) {

        Logger2.delegate.logErrorThrowable(exception);

        if (exception instanceof RequestBlockedException) {
            viewModel.screenStateHolder.showState(
                    new AuthEvent.Error.Blocked(((RequestBlockedException) exception).reason)
            );
        }
        else
            viewModel.screenStateHolder.resetState(null);
    }
}
