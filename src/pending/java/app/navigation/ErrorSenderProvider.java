package app.navigation;

import com.google.gson.internal.i_2;

import inject.Provider;

import errors.UnknownErrorSender;

public final class ErrorSenderProvider implements Provider {
    public final AppDependencies dependencies;

    public ErrorSenderProvider(AppDependencies dependencies) {
        this.dependencies = dependencies;
    }

    /**
     * Queries the dependencies for the error sender on every call, with no caching; the result
     * passes through i_2.e before it is returned.
     */
    @Override
    public final Object get() {
        UnknownErrorSender unknownErrorSender = dependencies.getUnknownErrorSender();
        i_2.e(unknownErrorSender);
        return unknownErrorSender;
    }
}
