/*
 * Raw Provider whose get builds a new DayItemMapper on every call. One shared factory instance
 * sits in InstanceHolder.
 */
package schedule.mapper;

import javax.inject.Provider;

public final class ListPresenterFactory implements Provider {

    public static final class InstanceHolder {
        public static final ListPresenterFactory INSTANCE = new ListPresenterFactory();
    }

    public ListPresenterFactory() {
    }

    @Override
    public final Object get() {
        return new DayItemMapper();
    }
}
