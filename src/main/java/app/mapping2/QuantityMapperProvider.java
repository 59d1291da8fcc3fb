/*
 * Makes a new QuantityMapper on each get; Holder keeps one shared provider, created on first use.
 */
package app.mapping2;

import javax.inject.Provider;

public final class QuantityMapperProvider implements Provider {

    public static final class Holder {
        public static final QuantityMapperProvider INSTANCE = new QuantityMapperProvider();
    }

    @Override
    public final Object get() {
        return new QuantityMapper();
    }
}
