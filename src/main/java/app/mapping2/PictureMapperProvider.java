/*
 * Makes a new PictureMapper on each get; Holder keeps one shared provider, created on first use.
 */
package app.mapping2;

import javax.inject.Provider;

public final class PictureMapperProvider implements Provider {

    public static final class Holder {
        public static final PictureMapperProvider INSTANCE = new PictureMapperProvider();
    }

    @Override
    public final Object get() {
        return new PictureMapper();
    }
}
