/*
 * Makes a new OrderStateMapper on each get; Holder keeps one shared provider, created on first
 * use.
 */
package app.mapping2;

import javax.inject.Provider;

public final class OrderStateMapperProvider implements Provider {

    public static final class Holder {
        public static final OrderStateMapperProvider INSTANCE = new OrderStateMapperProvider();
    }

    @Override
    public final Object get() {
        return new OrderStateMapper();
    }
}
