/*
 * Builds a new AppInitializer on each get call. It sets the initializer's router and viewState
 * fields from the two providers given to the constructor, asking both providers again on every
 * call.
 */
package app.init2;

import app.di.factories.UnknownErrorSenderFactory;

import app.error.ErrorReporter;

import javax.inject.Provider;

import ru.renlero.flex.navigation.core.router.Router;
import ru.renlero.flex.navigation.core.router.Router_Factory;

import app.viewmodel.RouterViewModel;

public final class AppInitializerFactory implements Provider {

    public final javax.inject.Provider<Router> routerProvider;
    public final javax.inject.Provider<ErrorReporter> analyticsProvider;

    public AppInitializerFactory(
            Router_Factory routerProvider,
            UnknownErrorSenderFactory analyticsProvider
    ) {
        this.routerProvider = routerProvider;
        // The error-sender factory is cast to a raw Provider so it can be stored in a
        // Provider<ErrorReporter> field. The cast is unchecked, so nothing here verifies that it
        // yields an ErrorReporter.
        this.analyticsProvider = (javax.inject.Provider) analyticsProvider;
    }

    @Override
    public Object get() {
        // Typed as RouterViewModel so that the router and viewState fields inherited from the base
        // class can be assigned directly.
        RouterViewModel instance = new AppInitializer();

        instance.router = this.routerProvider.get();
        // The error reporter (viewState) is filled from analyticsProvider.
        instance.viewState = this.analyticsProvider.get();

        return instance;
    }

}
