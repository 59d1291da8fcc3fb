package app.navigation;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import reporting.UnknownErrorSender;

public final class ErrorSenderProvider implements Provider {
    public final AppDependencies dependencies;

    public ErrorSenderProvider(AppDependencies dependencies) {
        this.dependencies = dependencies;
    }

    /**
     * Queries the dependencies for the error sender on every call, with no caching; the result
     * passes through Preconditions.checkNotNullFromComponent before it is returned.
     */
    @Override
    public final Object get() {
        UnknownErrorSender unknownErrorSender = dependencies.getUnknownErrorSender();
        Preconditions.checkNotNullFromComponent(unknownErrorSender);
        return unknownErrorSender;
    }
}
