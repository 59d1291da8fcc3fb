package app.init2;

import app.di.factories.UnknownErrorSenderFactory;

import app.error.ErrorReporter;

import javax.inject.Provider;

import ru.renlero.flex.navigation.core.router.Router;
import ru.renlero.flex.navigation.core.router.Router_Factory;

import app.viewmodel.RouterViewModel;

/**
 * Returns a new AppInitializer on every get(). The router and error reporter are set after
 * construction, so the constructor must not rely on them.
 */
public final class AppInitializerFactory implements Provider {

    public final inject.Provider<Router> routerProvider;
    public final inject.Provider<ErrorReporter> analyticsProvider;

    public AppInitializerFactory(
            Router_Factory routerProvider,
            UnknownErrorSenderFactory analyticsProvider
    ) {
        this.routerProvider = routerProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public Object get() {
        RouterViewModel instance = new AppInitializer();

        instance.router = this.routerProvider.get();
        // The field is errorReporter, but it is filled from analyticsProvider.
        instance.errorReporter = this.analyticsProvider.get();

        return instance;
    }

}
