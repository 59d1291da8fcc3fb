/*
 * Adapts AppComponent to a Provider of the Router: each get asks the component again, and Dagger's
 * check throws if it returned null.
 */
package app.di2;

import dagger.internal.Preconditions;

import ru.renlero.flex.navigation.core.router.Router;

public final class RouterProvider implements javax.inject.Provider<Router> {

    public final AppComponent component;

    public RouterProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Router get() {
        Router router = this.component.router();
        Preconditions.checkNotNullFromComponent(router);
        return router;
    }
}
