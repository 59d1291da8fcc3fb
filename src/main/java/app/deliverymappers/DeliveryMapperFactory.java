package app.deliverymappers;

import app.events.EventHandler;

import dagger.internal.Factory;

/**
 * The location settings check of a simulated device (Play services check simulated): the settings are taken as
 * satisfied, so each request finishes at once.
 */
public final class DeliveryMapperFactory implements Factory<EventHandler> {

    public static final class InstanceHolder {
        public static final DeliveryMapperFactory INSTANCE = new DeliveryMapperFactory();
    }

    @Override
    public EventHandler get() {
        return (request, onSuccess, onError) -> onSuccess.invoke();
    }
}
