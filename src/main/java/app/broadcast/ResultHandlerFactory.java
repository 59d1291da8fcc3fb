/*
 * Dagger factory for InternetRequiredReceiver: each get() reads the current StateMachineEventsApi
 * from the injected provider and passes it into a new receiver, so no receiver instance is reused.
 */
package app.broadcast;

import app.settings.StateMachineEventsApi;

import dagger.internal.Factory;

public final class ResultHandlerFactory implements Factory<InternetRequiredReceiver> {
    public final javax.inject.Provider<StateMachineEventsApi> sourceProvider;

    public ResultHandlerFactory(javax.inject.Provider<StateMachineEventsApi> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    @Override
    public InternetRequiredReceiver get() {
        return new InternetRequiredReceiver(this.sourceProvider.get());
    }
}
