/*
 * Supplies BoxRaw.MapperToBox objects, which need no dependencies. create() hands out one shared
 * factory from InstanceHolder, while get() and newInstance() each build a new mapper.
 */
package ru.renlero.flex.flextasklist.data.model.raw;

import dagger.internal.Factory;

public final class BoxRaw_MapperToBox_Factory implements Factory<BoxRaw.MapperToBox> {

    // ----------------------------------------------------------------- Construct methods

    public BoxRaw_MapperToBox_Factory() {
    }

    // ----------------------------------------------------------------- Implement methods

    @Override
    public BoxRaw.MapperToBox get() {
        return newInstance();
    }

    // ----------------------------------------------------------------- Static methods

    public static BoxRaw_MapperToBox_Factory create() {
        // Every call returns the same factory object; the factory has no fields, so one object
        // serves every caller.
        return BoxRaw_MapperToBox_Factory.InstanceHolder.getInstance();
    }

    public static BoxRaw.MapperToBox newInstance() {
        return new BoxRaw.MapperToBox();
    }

    // ----------------------------------------------------------------- Holder class

    public static final class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized, which the JVM does once, on the first
         * getInstance() call.
         */
        private static final BoxRaw_MapperToBox_Factory INSTANCE = new BoxRaw_MapperToBox_Factory();

        private InstanceHolder() {
        }

        public static BoxRaw_MapperToBox_Factory getInstance() {
            return BoxRaw_MapperToBox_Factory.InstanceHolder.INSTANCE;
        }
    }

}
