/*
 * Exposes the component's Router as an untyped Provider, asking the component again on each get()
 * and throwing if it returns null.
 */
package app.agreements.di;

import javax.inject.Provider;

import ru.renlero.flex.navigation.core.router.Router;

public final class RouterProvider implements Provider {

    public final AppComponent component;

    public RouterProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        Router object = this.component.router();
        dagger.internal.Preconditions.checkNotNullFromComponent(object);
        return object;
    }
}
