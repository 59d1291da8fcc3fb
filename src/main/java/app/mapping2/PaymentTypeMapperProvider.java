/*
 * Makes a new PaymentTypeMapper on each get; Holder keeps one shared provider, created on first
 * use.
 */
package app.mapping2;

import javax.inject.Provider;

public final class PaymentTypeMapperProvider implements Provider {

    public static final class Holder {
        public static final PaymentTypeMapperProvider INSTANCE = new PaymentTypeMapperProvider();
    }

    @Override
    public final Object get() {
        return new PaymentTypeMapper();
    }
}
