/*
 * Dagger factory that builds a new ProfileViewModel on each get(): the shift repository and user
 * settings go to its constructor, then the router and error reporter are written into its router
 * and viewState fields. Each call asks all four providers again.
 */
package app.presenter2;

import ru.renlero.flex.navigation.core.router.Router;

import app.courier2.CourierShiftRepository;

import app.error.ErrorReporter;

import app.settings.UserSettingsProvider;

import app.viewmodel.RouterViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouterPresenterProvider implements Factory {
    public final Provider<CourierShiftRepository> okProvider;
    public final Provider<UserSettingsProvider> accountProvider;
    public final Provider<Router> routerProvider;
    public final Provider<ErrorReporter> eventProvider;

    /**
     * Only stores the providers; nothing is fetched until get() runs.
     */
    public RouterPresenterProvider(Provider<CourierShiftRepository> provider, Provider<UserSettingsProvider> provider2, Provider<Router> provider3, Provider<ErrorReporter> provider4) {
        this.okProvider = provider;
        this.accountProvider = provider2;
        this.routerProvider = provider3;
        this.eventProvider = provider4;
    }

    @Override // atoms.controls.binding.Factory
    public final Object get() {
        CourierShiftRepository okProvider = this.okProvider.get();
        UserSettingsProvider accountProvider = this.accountProvider.get();
        RouterViewModel closedTaskAdapter = new ProfileViewModel(okProvider, accountProvider);
        // These two fields are set after construction, so the constructor must not rely on them.
        closedTaskAdapter.router = this.routerProvider.get();
        closedTaskAdapter.viewState = this.eventProvider.get();
        return closedTaskAdapter;
    }
}
