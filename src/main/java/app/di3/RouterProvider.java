/*
 * Supplies the Router from AppComponent.router(), checked for null, on every get.
 */
package app.di3;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.renlero.flex.navigation.core.router.Router;

/**
 * Implements raw Provider, so get returns Object and callers must cast to Router.
 */
public final class RouterProvider implements Provider {
    public final AppComponent appComponent;

    public RouterProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        Router router = this.appComponent.router();
        Preconditions.checkNotNullFromComponent(router);
        return router;
    }
}
