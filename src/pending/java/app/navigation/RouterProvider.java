package app.navigation;

import com.google.gson.internal.i_2;

import inject.Provider;

import ru.renlero.flex.navigation.core.router.Router;

public final class RouterProvider implements Provider {
    public final AppDependencies dependencies;

    public RouterProvider(AppDependencies dependencies) {
        this.dependencies = dependencies;
    }

    /**
     * Reads router on every call, so nothing is cached; the value passes through i_2.e before
     * return.
     */
    @Override
    public final Object get() {
        Router router = dependencies.router();
        i_2.e(router);
        return router;
    }
}
