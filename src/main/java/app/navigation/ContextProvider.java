package app.navigation;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextProvider implements Provider {
    public final AppDependencies dependencies;

    public ContextProvider(AppDependencies dependencies) {
        this.dependencies = dependencies;
    }

    /**
     * Reads appContext on every call, so nothing is cached; the value passes through Preconditions.checkNotNullFromComponent before
     * return.
     */
    @Override
    public final Object get() {
        Context context = dependencies.appContext();
        Preconditions.checkNotNullFromComponent(context);
        return context;
    }
}
