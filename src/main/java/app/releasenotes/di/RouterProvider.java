/*
 * Adapts AppComponent.router() to a Provider, but as the raw type, so get() is typed Object and
 * callers must cast the result to Router; a null router makes Dagger's check throw.
 */
package app.releasenotes.di;

import javax.inject.Provider;

import ru.renlero.flex.navigation.core.router.Router;

public final class RouterProvider implements Provider {

    public final AppComponent component;

    public RouterProvider(AppComponent appComponent) {
        super();
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        Router router = this.component.router();
        dagger.internal.Preconditions.checkNotNullFromComponent(router);
        return router;
    }

}
