package app.di3;

import com.google.gson.internal.i_2;

import provider.Provider;

import ru.renlero.flex.navigation.core.router.Router;

public final class RouterProvider implements Provider {
    public final AppComponent appComponent;

    public RouterProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        Router router = this.appComponent.router();
        i_2.e(router);
        return router;
    }
}
