/*
 * Raw Provider whose get builds a new ShiftItemsBuilder on every call. One shared factory instance
 * sits in InstanceHolder.
 */
package schedule.mapper;

import javax.inject.Provider;

public final class DetailPresenterFactory implements Provider {

    public static final class InstanceHolder {
        public static final DetailPresenterFactory INSTANCE = new DetailPresenterFactory();
    }

    public DetailPresenterFactory() {
    }

    @Override
    public final Object get() {
        return new ShiftItemsBuilder();
    }
}
