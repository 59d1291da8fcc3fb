/*
 * Supplies SydaTixRaw.MapperToSydaTix instances without dependencies; create returns the factory
 * kept in InstanceHolder, and get builds a new mapper every time through newInstance.
 */
package ru.renlero.flex.selfemployed.data.model.raw;

import dagger.internal.Factory;

public final class SydaTixRaw_MapperToSydaTix_Factory implements Factory<SydaTixRaw.MapperToSydaTix> {
    @Override
    public SydaTixRaw.MapperToSydaTix get() {
        return newInstance();
    }

    public static SydaTixRaw_MapperToSydaTix_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static SydaTixRaw.MapperToSydaTix newInstance() {
        return new SydaTixRaw.MapperToSydaTix();
    }

    /**
     * INSTANCE is built once, when the JVM first initialises this holder class.
     */
    public static final class InstanceHolder {
        private static final SydaTixRaw_MapperToSydaTix_Factory INSTANCE = new SydaTixRaw_MapperToSydaTix_Factory();

        private InstanceHolder() {}

        public static SydaTixRaw_MapperToSydaTix_Factory getInstance() {
            return INSTANCE;
        }
    }
}
