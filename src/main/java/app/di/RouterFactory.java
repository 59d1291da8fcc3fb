/*
 * Provider that asks AppComponent for the Router on every get(); Dagger's component null check
 * throws NullPointerException if the component returns null.
 */
package app.di;

import dagger.internal.Preconditions;

import ru.renlero.flex.navigation.core.router.Router;

public final class RouterFactory implements javax.inject.Provider<Router> {
    public final AppComponent component;

    public RouterFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public Router get() {
        Router router = component.router();
        Preconditions.checkNotNullFromComponent(router);
        return router;
    }
}
