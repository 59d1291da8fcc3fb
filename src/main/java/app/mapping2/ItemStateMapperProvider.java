/*
 * Makes a new ItemStateMapper on each get; Holder keeps one shared provider, created on first use.
 */
package app.mapping2;

import javax.inject.Provider;

public final class ItemStateMapperProvider implements Provider {

    public static final class Holder {
        public static final ItemStateMapperProvider INSTANCE = new ItemStateMapperProvider();
    }

    @Override
    public final Object get() {
        return new ItemStateMapper();
    }
}
