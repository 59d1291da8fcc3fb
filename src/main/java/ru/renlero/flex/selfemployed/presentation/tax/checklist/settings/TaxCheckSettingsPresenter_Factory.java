/*
 * Builds a new TaxCheckSettingsPresenter on every get call. BindApi and UserSettingsProvider
 * values go to the constructor. Then an UnknownErrorSender is passed to
 * BasePresenter_MembersInjector.injectNavigator and a Router is stored in the router field. No
 * instance is cached, so each call yields a new presenter.
 */
package ru.renlero.flex.selfemployed.presentation.tax.checklist.settings;

import dagger.internal.Factory;

import bind.BindApi;
import app.selfemployed2.SelfEmployedUseCaseFactory;
import ru.renlero.flex.selfemployed.injection.DaggerSelfEmployedComponent;
import reporting.UnknownErrorSender;
import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;
import app.settings.UserSettingsProvider;

public final class TaxCheckSettingsPresenter_Factory implements Factory {
    public final javax.inject.Provider<UnknownErrorSender> mvpComponent;
    public final javax.inject.Provider<UserSettingsProvider> settingsRepository;
    public final javax.inject.Provider<BindApi> settingsUseCase;
    public final javax.inject.Provider<Router> router;

    /**
     * Three of the four parameters are concrete provider types, SelfEmployedUseCaseFactory for
     * BindApi and two nested DaggerSelfEmployedComponent classes, stored in plain Provider fields.
     */
    public TaxCheckSettingsPresenter_Factory(SelfEmployedUseCaseFactory bindApiProvider, javax.inject.Provider userSettingsProviderProvider, DaggerSelfEmployedComponent.UnknownErrorSenderProvider unknownErrorSenderProvider, DaggerSelfEmployedComponent.RouterProvider routerProvider) {
        this.settingsUseCase = bindApiProvider;
        this.settingsRepository = userSettingsProviderProvider;
        this.mvpComponent = unknownErrorSenderProvider;
        this.router = routerProvider;
    }

    @Override
    public final Object get() {
        TaxCheckSettingsPresenter taxCheckSettingsPresenter = new TaxCheckSettingsPresenter(this.settingsUseCase.get(), this.settingsRepository.get());
        // Injection happens after construction, so the presenter's constructor sees neither the
        // navigator nor the router.
        BasePresenter_MembersInjector.injectNavigator(taxCheckSettingsPresenter, this.mvpComponent.get());
        taxCheckSettingsPresenter.router = this.router.get();
        return taxCheckSettingsPresenter;
    }
}
