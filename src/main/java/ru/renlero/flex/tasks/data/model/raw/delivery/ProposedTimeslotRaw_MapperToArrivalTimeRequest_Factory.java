/*
 * Provides arrival-time-request mappers, which take no dependencies. get() builds a new one
 * through newInstance() each time, and create() returns the single factory held in InstanceHolder,
 * following the same pattern as the card-transaction factory.
 */
package ru.renlero.flex.tasks.data.model.raw.delivery;

import dagger.internal.Factory;

public final class ProposedTimeslotRaw_MapperToArrivalTimeRequest_Factory
        implements Factory<ProposedTimeslotRaw.MapperToArrivalTimeRequest> {
    @Override
    public ProposedTimeslotRaw.MapperToArrivalTimeRequest get() {
        return newInstance();
    }

    public static ProposedTimeslotRaw_MapperToArrivalTimeRequest_Factory create() {
        return ProposedTimeslotRaw_MapperToArrivalTimeRequest_Factory
                .InstanceHolder.getInstance();
    }

    public static ProposedTimeslotRaw.MapperToArrivalTimeRequest newInstance() {
        return new ProposedTimeslotRaw.MapperToArrivalTimeRequest();
    }

    /**
     * INSTANCE is created when this holder class is first initialised; the JVM does that exactly
     * once and thread-safely, so getInstance() needs no locking.
     */
    public static final class InstanceHolder {
        private static final ProposedTimeslotRaw_MapperToArrivalTimeRequest_Factory INSTANCE =
                new ProposedTimeslotRaw_MapperToArrivalTimeRequest_Factory();

        private InstanceHolder() {
        }

        public static ProposedTimeslotRaw_MapperToArrivalTimeRequest_Factory getInstance() {
            return INSTANCE;
        }
    }
}
