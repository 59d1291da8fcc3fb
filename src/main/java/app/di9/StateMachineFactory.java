/*
 * Builds an ArrivalTimeRequestMapper on each get from a new ArrivalTimeRequestStatusMapper,
 * obtained through EventsProviderFactory's shared instance, and a TimeRangeMapper from its
 * app.mapping2 holder; both providers are fixed in the no-argument constructor.
 */
package app.di9;

import app.mapping2.TimeRangeMapper;
import app.mapping2.TimeRangeMapperProvider;

public final class StateMachineFactory implements dagger.internal.Factory<ArrivalTimeRequestMapper> {

    public final javax.inject.Provider<ArrivalTimeRequestStatusMapper> eventsProvider;
    public final javax.inject.Provider<TimeRangeMapper> storageProvider;

    public StateMachineFactory() {
        eventsProvider = EventsProviderFactory.EventsHolder.INSTANCE;
        storageProvider = TimeRangeMapperProvider.Holder.INSTANCE;
    }

    @Override
    public ArrivalTimeRequestMapper get() {
        ArrivalTimeRequestStatusMapper events = eventsProvider.get();
        TimeRangeMapper storage = storageProvider.get();
        return new ArrivalTimeRequestMapper(events, storage);
    }
}
