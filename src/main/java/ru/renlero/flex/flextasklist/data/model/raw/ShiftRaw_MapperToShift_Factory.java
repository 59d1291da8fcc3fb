/*
 * Supplies ShiftRaw.MapperToShift objects, which need no dependencies. The factory has no fields,
 * so create() returns one shared instance held in InstanceHolder.
 */
package ru.renlero.flex.flextasklist.data.model.raw;

import dagger.internal.Factory;

public final class ShiftRaw_MapperToShift_Factory implements Factory<ShiftRaw.MapperToShift> {

    // ----------------------------------------------------------------- Construct methods

    public ShiftRaw_MapperToShift_Factory() {
    }

    // ----------------------------------------------------------------- Implement methods

    @Override
    public ShiftRaw.MapperToShift get() {
        // Unlike create(), this builds a new mapper on every call.
        return newInstance();
    }

    // ----------------------------------------------------------------- Static methods

    public static ShiftRaw_MapperToShift_Factory create() {
        return ShiftRaw_MapperToShift_Factory.InstanceHolder.getInstance();
    }

    public static ShiftRaw.MapperToShift newInstance() {
        return new ShiftRaw.MapperToShift();
    }

    // ----------------------------------------------------------------- Holder class

    public static final class InstanceHolder {
        /**
         * Set once by the JVM when InstanceHolder is initialized on the first getInstance() call,
         * so every caller of create() gets this same object.
         */
        private static final ShiftRaw_MapperToShift_Factory INSTANCE = new ShiftRaw_MapperToShift_Factory();

        private InstanceHolder() {
        }

        public static ShiftRaw_MapperToShift_Factory getInstance() {
            return ShiftRaw_MapperToShift_Factory.InstanceHolder.INSTANCE;
        }
    }

}
