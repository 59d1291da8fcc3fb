/*
 * Typed provider making a new TimeRangeMapper on each get; Holder keeps one shared provider,
 * created on first use.
 */
package app.mapping2;

import javax.inject.Provider;

public final class TimeRangeMapperProvider implements Provider<TimeRangeMapper> {

    public static final class Holder {
        public static final TimeRangeMapperProvider INSTANCE = new TimeRangeMapperProvider();
    }

    @Override
    public final TimeRangeMapper get() {
        return new TimeRangeMapper();
    }
}
