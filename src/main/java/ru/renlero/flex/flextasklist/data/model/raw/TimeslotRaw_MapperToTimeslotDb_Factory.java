/*
 * Supplies TimeslotRaw.MapperToTimeslotDb objects, which need no dependencies. create() returns
 * one shared factory from InstanceHolder, while get() and newInstance() build a new mapper per
 * call.
 */
package ru.renlero.flex.flextasklist.data.model.raw;

import dagger.internal.Factory;

public final class TimeslotRaw_MapperToTimeslotDb_Factory implements Factory<TimeslotRaw.MapperToTimeslotDb> {

    // ----------------------------------------------------------------- Construct methods

    public TimeslotRaw_MapperToTimeslotDb_Factory() {
    }

    // ----------------------------------------------------------------- Implement methods

    @Override
    public TimeslotRaw.MapperToTimeslotDb get() {
        return newInstance();
    }

    // ----------------------------------------------------------------- Static methods

    public static TimeslotRaw_MapperToTimeslotDb_Factory create() {
        // The factory has no fields and so no per-caller state, which lets one factory object
        // serve every create() call.
        return TimeslotRaw_MapperToTimeslotDb_Factory.InstanceHolder.getInstance();
    }

    public static TimeslotRaw.MapperToTimeslotDb newInstance() {
        return new TimeslotRaw.MapperToTimeslotDb();
    }

    // ----------------------------------------------------------------- Holder class

    public static final class InstanceHolder {
        /**
         * The JVM initializes InstanceHolder once, on the first getInstance() call, and this
         * object is created at that moment.
         */
        private static final TimeslotRaw_MapperToTimeslotDb_Factory INSTANCE = new TimeslotRaw_MapperToTimeslotDb_Factory();

        private InstanceHolder() {
        }

        public static TimeslotRaw_MapperToTimeslotDb_Factory getInstance() {
            return TimeslotRaw_MapperToTimeslotDb_Factory.InstanceHolder.INSTANCE;
        }
    }

}
