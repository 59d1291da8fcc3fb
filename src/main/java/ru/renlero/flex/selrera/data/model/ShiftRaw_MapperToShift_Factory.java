/*
 * Builds a ShiftRaw.MapperToShift from an address-text mapper and a time-range mapper. get asks
 * both providers on every call and passes their results to newInstance, which takes them in that
 * fixed order. Unlike the no-argument mapper factories, create makes a new factory each time
 * instead of returning a holder instance, since each factory keeps the providers it was given.
 */
package ru.renlero.flex.selrera.data.model;

import dagger.internal.Factory;

public final class ShiftRaw_MapperToShift_Factory implements Factory<ShiftRaw.MapperToShift> {
    private final javax.inject.Provider<AddressRaw.MapperToAddressText> mapperToAddressTextProvider;
    private final javax.inject.Provider<TimeSlotRaw.MapperToTimeRange> mapperToTimeRangeProvider;

    public ShiftRaw_MapperToShift_Factory(javax.inject.Provider<AddressRaw.MapperToAddressText> mapperToAddressTextProvider,
            javax.inject.Provider<TimeSlotRaw.MapperToTimeRange> mapperToTimeRangeProvider) {
        this.mapperToAddressTextProvider = mapperToAddressTextProvider;
        this.mapperToTimeRangeProvider = mapperToTimeRangeProvider;
    }

    @Override
    public ShiftRaw.MapperToShift get() {
        // Both providers are queried per call, so a provider that returns new objects yields a new
        // pair for each MapperToShift.
        return newInstance(mapperToAddressTextProvider.get(), mapperToTimeRangeProvider.get());
    }

    public static ShiftRaw_MapperToShift_Factory create(javax.inject.Provider<AddressRaw.MapperToAddressText> mapperToAddressTextProvider,
            javax.inject.Provider<TimeSlotRaw.MapperToTimeRange> mapperToTimeRangeProvider) {
        return new ShiftRaw_MapperToShift_Factory(mapperToAddressTextProvider, mapperToTimeRangeProvider);
    }

    public static ShiftRaw.MapperToShift newInstance(AddressRaw.MapperToAddressText mapperToAddressText,
            TimeSlotRaw.MapperToTimeRange mapperToTimeRange) {
        return new ShiftRaw.MapperToShift(mapperToAddressText, mapperToTimeRange);
    }
}
