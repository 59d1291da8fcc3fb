package app.navigation;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.renlero.flex.navigation.core.router.Router;

public final class RouterProvider implements Provider {
    public final AppDependencies dependencies;

    public RouterProvider(AppDependencies dependencies) {
        this.dependencies = dependencies;
    }

    /**
     * Reads router on every call, so nothing is cached; the value passes through Preconditions.checkNotNullFromComponent before
     * return.
     */
    @Override
    public final Object get() {
        Router router = dependencies.router();
        Preconditions.checkNotNullFromComponent(router);
        return router;
    }
}
