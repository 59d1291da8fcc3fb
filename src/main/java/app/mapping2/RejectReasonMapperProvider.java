/*
 * Makes a new RejectReasonMapper on each get; Holder keeps one shared provider, created on first
 * use.
 */
package app.mapping2;

import javax.inject.Provider;

public final class RejectReasonMapperProvider implements Provider {

    public static final class Holder {
        public static final RejectReasonMapperProvider INSTANCE = new RejectReasonMapperProvider();
    }

    @Override
    public final Object get() {
        return new RejectReasonMapper();
    }
}
