package app.auth2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

/**
 * Provider that depends on Android Context and a boolean flag.
 */
public final class ContextFlagProvider implements Factory {

    public final javax.inject.Provider<Context> contextProvider;

    public final javax.inject.Provider<Boolean> flagProvider;

    /**
     * The raw parameters are stored as javax.inject.Provider, so flagProvider must supply a Boolean.
     */
    public ContextFlagProvider(
            javax.inject.Provider contextProvider,
            javax.inject.Provider flagProvider
    ) {
        this.contextProvider = contextProvider;
        this.flagProvider = flagProvider;
    }

    @Override
    public final Object get() {
        // Both providers are read on every get(), so each new PlayServicesChecker sees current
        // values.
        return new PlayServicesChecker(
                contextProvider.get(),
                flagProvider.get()
        );
    }
}
