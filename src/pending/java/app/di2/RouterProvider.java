package app.di2;

import com.google.gson.internal.i_2;

import ru.renlero.flex.navigation.core.router.Router;

public final class RouterProvider implements app.inject.Provider<Router> {

    public final AppComponent component;

    public RouterProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Router get() {
        Router router = this.component.router();
        i_2.e(router);
        return router;
    }
}
