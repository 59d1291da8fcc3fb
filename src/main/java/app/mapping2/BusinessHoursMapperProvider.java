/*
 * Builds a BusinessHoursMapper on each get, wrapping a new BusinessHoursTypeMapper taken from the
 * shared type mapper provider.
 */
package app.mapping2;

import javax.inject.Provider;

public final class BusinessHoursMapperProvider implements Provider {
    public final javax.inject.Provider<BusinessHoursTypeMapper> source;

    public BusinessHoursMapperProvider() {
        // Fixed to the shared Holder instance, so the constructor needs no arguments.
        javax.inject.Provider<BusinessHoursTypeMapper> sourceProvider = BusinessHoursTypeMapperProvider.Holder.INSTANCE;
        this.source = sourceProvider;
    }

    @Override
    public final Object get() {
        BusinessHoursTypeMapper typeMapper = this.source.get();
        return new BusinessHoursMapper(typeMapper);
    }
}
