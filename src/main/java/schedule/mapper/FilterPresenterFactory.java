/*
 * Raw Provider whose get builds a new TimeSlotMapper on every call. One shared factory instance
 * sits in InstanceHolder.
 */
package schedule.mapper;

import javax.inject.Provider;

public final class FilterPresenterFactory implements Provider {

    public static final class InstanceHolder {
        public static final FilterPresenterFactory INSTANCE = new FilterPresenterFactory();
    }

    public FilterPresenterFactory() {
    }

    @Override
    public final Object get() {
        return new TimeSlotMapper();
    }
}
