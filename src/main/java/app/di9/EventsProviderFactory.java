/*
 * Dagger factory whose get builds a fresh ArrivalTimeRequestStatusMapper per call, shared through
 * one holder-class instance.
 */
package app.di9;

public final class EventsProviderFactory implements dagger.internal.Factory {

    @Override
    public Object get() {
        return new ArrivalTimeRequestStatusMapper();
    }

    public static final class EventsHolder {
        public static final EventsProviderFactory INSTANCE = new EventsProviderFactory();
    }
}
