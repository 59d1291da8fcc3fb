/*
 * Builds a ShiftsResponseRaw.MapperToShifts around a ShiftRaw.MapperToShift, taken from the stored
 * provider on each get call. create wraps the given provider in a new factory. newInstance builds
 * the mapper directly from a shift mapper the caller already has, with no provider involved.
 */
package ru.renlero.flex.selrera.data.model;

import dagger.internal.Factory;

public final class ShiftsResponseRaw_MapperToShifts_Factory implements Factory<ShiftsResponseRaw.MapperToShifts> {
    private final javax.inject.Provider<ShiftRaw.MapperToShift> shiftMapperProvider;

    public ShiftsResponseRaw_MapperToShifts_Factory(javax.inject.Provider<ShiftRaw.MapperToShift> shiftMapperProvider) {
        this.shiftMapperProvider = shiftMapperProvider;
    }

    @Override
    public ShiftsResponseRaw.MapperToShifts get() {
        return newInstance(shiftMapperProvider.get());
    }

    public static ShiftsResponseRaw_MapperToShifts_Factory create(
            javax.inject.Provider<ShiftRaw.MapperToShift> shiftMapperProvider) {
        return new ShiftsResponseRaw_MapperToShifts_Factory(shiftMapperProvider);
    }

    public static ShiftsResponseRaw.MapperToShifts newInstance(ShiftRaw.MapperToShift shiftMapper) {
        return new ShiftsResponseRaw.MapperToShifts(shiftMapper);
    }
}
