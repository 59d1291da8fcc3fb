/*
 * Maps the module's own accessor names onto DiContainer. Each DiContainer method implemented here
 * is a default that forwards to one abstract getter or factory, so an implementation only has to
 * supply the abstract members.
 */
package di2;

import androidx.lifecycle.SavedStateHandle;
import app.auth.di.AuthDependencies;
import app.auth.ui.EntryViewModel;
import auth.otp.AuthViewModel;
import auth.webview.WebViewViewModel;
import authflow.AuthFlowInteractor;
import elrerel.flow.ElreRelViewModel;
import screen.ScreenStateHolderContract;

/**
 * One sign-in flow's module: the sign-in module's dependencies, the flow's page state and its pages' view models,
 * under the names the module gives them.
 */
public interface KeyboardAction extends AuthDependencies, DiContainer {
    ScreenStateHolderContract getUseCases();

    /**
     * By default getResultHandler returns this, and authFlow, interactor, authFlowInteractor and
     * errorHandler all call getResultHandler, so every flow accessor resolves to this one
     * instance.
     */
    AuthFlowInteractor getAuthRepository();

    AuthViewModel createViewModel(SavedStateHandle savedStateHandle);

    /**
     * Returned by createPollingController; unlike the page factories it takes no saved-state
     * handle.
     */
    WebViewViewModel getSessionConfig();

    EntryViewModel createInteractor(SavedStateHandle savedStateHandle);

    ElreRelViewModel createRouter(SavedStateHandle savedStateHandle);

    /**
     * Reached from reset, and also from DiContainer's dispose, which calls reset.
     */
    void removeChallengeListener();

    @Override
    default EntryViewModel createAuthViewModel(SavedStateHandle savedStateHandle) {
        return createInteractor(savedStateHandle);
    }

    @Override
    default AuthViewModel createOtpViewModel(SavedStateHandle savedStateHandle) {
        return createViewModel(savedStateHandle);
    }

    @Override
    default ElreRelViewModel createSettingsViewModel(SavedStateHandle savedStateHandle) {
        return createRouter(savedStateHandle);
    }

    @Override
    default WebViewViewModel createPollingController() {
        return getSessionConfig();
    }

    @Override
    default void reset() {
        removeChallengeListener();
    }

    @Override
    default AuthFlowInteractor getResultHandler() {
        return getAuthRepository();
    }
}
