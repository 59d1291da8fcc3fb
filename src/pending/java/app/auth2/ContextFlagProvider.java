package app.auth2;

import android.content.Context;

import hd.c_2;
import hd.d_2;

/**
 * Provider that depends on Android Context and a boolean flag.
 */
public final class ContextFlagProvider implements c_2 {

    public final me.a_2<Context> contextProvider;

    public final me.a_2<Boolean> flagProvider;

    /**
     * The raw parameters are stored as me.a_2, so flagProvider must supply a Boolean.
     */
    public ContextFlagProvider(
            me.a_2 contextProvider,
            d_2 flagProvider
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
