/*
 * Makes a new AddressMapper on each get; Holder gives one shared provider, created when Holder is
 * first used.
 */
package app.mapping2;

import javax.inject.Provider;

public final class AddressMapperProvider implements Provider {

    public static final class Holder {
        public static final AddressMapperProvider INSTANCE = new AddressMapperProvider();
    }

    @Override
    public final Object get() {
        return new AddressMapper();
    }
}
