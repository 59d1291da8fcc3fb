/*
 * Makes a new BusinessHoursTypeMapper on each get; Holder keeps one shared provider, created on
 * first use.
 */
package app.mapping2;

import javax.inject.Provider;

public final class BusinessHoursTypeMapperProvider implements Provider {

    public static final class Holder {
        public static final BusinessHoursTypeMapperProvider INSTANCE = new BusinessHoursTypeMapperProvider();
    }

    @Override
    public final Object get() {
        return new BusinessHoursTypeMapper();
    }
}
