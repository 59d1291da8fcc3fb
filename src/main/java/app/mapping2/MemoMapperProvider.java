/*
 * Makes a new MemoMapper on each get; Holder keeps one shared provider, created on first use.
 */
package app.mapping2;

import javax.inject.Provider;

public final class MemoMapperProvider implements Provider {

    public static final class Holder {
        public static final MemoMapperProvider INSTANCE = new MemoMapperProvider();
    }

    @Override
    public final Object get() {
        return new MemoMapper();
    }
}
