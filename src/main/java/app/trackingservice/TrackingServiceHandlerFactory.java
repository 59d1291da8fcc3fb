/*
 * Plugs GpsRequiredReceiver creation into dagger's Factory interface; the constructor only stores
 * the two providers, and every dependency lookup is left to get().
 */
package app.trackingservice;

import app.events.EventHandler;
import app.location2.GpsRequiredReceiver;
import app.settings.StateMachineEventsApi;

import dagger.internal.Factory;

/**
 * Each get() creates a new GpsRequiredReceiver around the current state machine interactor and
 * location settings client.
 */
public final class TrackingServiceHandlerFactory implements Factory<GpsRequiredReceiver> {
    public final javax.inject.Provider<StateMachineEventsApi> interactorProvider;

    public final javax.inject.Provider<EventHandler> locationSettingsClientProvider;

    public TrackingServiceHandlerFactory(
            javax.inject.Provider<StateMachineEventsApi> interactorProvider,
            javax.inject.Provider<EventHandler> locationSettingsClientProvider) {
        this.interactorProvider = interactorProvider;
        this.locationSettingsClientProvider = locationSettingsClientProvider;
    }

    @Override
    public GpsRequiredReceiver get() {
        // Queries the interactor provider before the settings client provider on every call and
        // passes the results in that order; whether repeated calls share dependency instances
        // depends on those providers.
        return new GpsRequiredReceiver(this.interactorProvider.get(), this.locationSettingsClientProvider.get());
    }
}
