package app.navigation;

import android.content.Context;

import com.google.gson.internal.i_2;

import inject.Provider;

public final class ContextProvider implements Provider {
    public final AppDependencies dependencies;

    public ContextProvider(AppDependencies dependencies) {
        this.dependencies = dependencies;
    }

    /**
     * Reads appContext on every call, so nothing is cached; the value passes through i_2.e before
     * return.
     */
    @Override
    public final Object get() {
        Context context = dependencies.appContext();
        i_2.e(context);
        return context;
    }
}
