/*
 * Makes a new RecipientMapper on each get; Holder keeps one shared provider, created on first use.
 */
package app.mapping2;

import javax.inject.Provider;

public final class RecipientMapperProvider implements Provider {

    public static final class Holder {
        public static final RecipientMapperProvider INSTANCE = new RecipientMapperProvider();
    }

    @Override
    public final Object get() {
        return new RecipientMapper();
    }
}
