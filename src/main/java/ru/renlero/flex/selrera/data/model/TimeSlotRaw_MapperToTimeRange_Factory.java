/*
 * Supplies TimeSlotRaw.MapperToTimeRange objects. create returns the single factory held by
 * InstanceHolder, which the JVM initializes on first use. Every get or newInstance call builds a
 * separate mapper.
 */
package ru.renlero.flex.selrera.data.model;

import dagger.internal.Factory;

public final class TimeSlotRaw_MapperToTimeRange_Factory implements Factory<TimeSlotRaw.MapperToTimeRange> {
    @Override
    public TimeSlotRaw.MapperToTimeRange get() {
        return newInstance();
    }

    public static TimeSlotRaw_MapperToTimeRange_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static TimeSlotRaw.MapperToTimeRange newInstance() {
        return new TimeSlotRaw.MapperToTimeRange();
    }

    public static final class InstanceHolder {
        private static final TimeSlotRaw_MapperToTimeRange_Factory INSTANCE = new TimeSlotRaw_MapperToTimeRange_Factory();

        private InstanceHolder() {}
    }
}
