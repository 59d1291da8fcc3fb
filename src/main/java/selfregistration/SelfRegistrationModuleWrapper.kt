/*
 * Builds the self-registration view models from the dependencies it implements by delegation. Each
 * create method is a plain constructor call, so every call returns a new instance and nothing is
 * kept besides the delegate. The methods that take a NavigatorImpl pass the caller's navigator
 * straight into the model.
 */
package selfregistration

import androidx.lifecycle.SavedStateHandle
import app.forms.firststep.FirstStepViewModel
import app.form.SignupViewModel
import app.legal.LegalLinksViewModel
import app.navigation2.NavigatorImpl
import app.selfreg.forms.ThirdStepViewModel
import app.selfreg.web.OnboardingViewModel
import feature.waiting.WaitingViewModel
import savedstate.SavedStateViewModel
import selfreg.start.StartViewModel
import app.di7.SelfRegistrationModuleDependencies
import activation.ActivationViewModel

/**
 * Every SelfRegistrationModuleDependencies member used below (selfRegApi, config, callback, appId, appVersion, appName) is
 * read from delegate.
 */
internal class SelfRegistrationModuleWrapper(
    private val delegate: SelfRegistrationModuleDependencies,
) : SelfRegistrationModuleDependencies by delegate {

    /**
     * This is the only factory that reads nothing from the delegate; it just wraps the handle the
     * caller supplies.
     */
    fun createViewModel(
        savedStateHandle: SavedStateHandle,
    ) = SavedStateViewModel(savedStateHandle)

    /**
     * FirstStepViewModel and StartViewModel receive only config.vacancyParams, while
     * OnboardingViewModel below receives the whole config.
     */
    fun createRegistrationFlow(
        nestedNavigation: NavigatorImpl,
    ) = FirstStepViewModel(
        selfRegApi,
        config.vacancyParams,
        callback,
        nestedNavigation,
    )

    fun createVerificationFlow(
        nestedNavigation: NavigatorImpl,
    ) = SignupViewModel(
        selfRegApi,
        callback,
        nestedNavigation,
    )

    fun createDocumentsFlow(
        nestedNavigation: NavigatorImpl,
    ) = ThirdStepViewModel(
        selfRegApi,
        callback,
        nestedNavigation,
    )

    /**
     * This factory gets app identity values rather than selfRegApi.
     */
    fun createStartupComponent() = LegalLinksViewModel(
        appId,
        appVersion,
        callback,
    )

    fun createSubmitComponent() = StartViewModel(
        selfRegApi,
        appName,
        config.vacancyParams,
        callback,
    )

    /**
     * The returned type is ActivationViewModel despite the method name, so callers get a view
     * model built from the API and callback only.
     */
    fun createPollingUseCase() = ActivationViewModel(
        selfRegApi,
        callback,
    )

    fun createSubmitUseCase() = WaitingViewModel(
        selfRegApi,
        callback,
    )

    fun createSettingsUseCase() = OnboardingViewModel(
        selfRegApi,
        config,
        callback,
    )
}
