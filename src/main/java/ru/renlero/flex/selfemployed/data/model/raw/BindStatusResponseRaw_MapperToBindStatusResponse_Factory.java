/*
 * Supplies BindStatusResponseRaw.MapperToBindStatusResponse instances, which take no dependencies.
 * create returns the single factory held by InstanceHolder, while get and newInstance construct a
 * new mapper on every call, so the factory is shared but the mappers are not.
 */
package ru.renlero.flex.selfemployed.data.model.raw;

import dagger.internal.Factory;

public final class BindStatusResponseRaw_MapperToBindStatusResponse_Factory implements Factory<BindStatusResponseRaw.MapperToBindStatusResponse> {
    @Override
    public BindStatusResponseRaw.MapperToBindStatusResponse get() {
        return newInstance();
    }

    public static BindStatusResponseRaw_MapperToBindStatusResponse_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static BindStatusResponseRaw.MapperToBindStatusResponse newInstance() {
        return new BindStatusResponseRaw.MapperToBindStatusResponse();
    }

    /**
     * The JVM initialises INSTANCE once, when this holder class is first used, which happens on
     * the first getInstance call.
     */
    public static final class InstanceHolder {
        private static final BindStatusResponseRaw_MapperToBindStatusResponse_Factory INSTANCE = new BindStatusResponseRaw_MapperToBindStatusResponse_Factory();

        private InstanceHolder() {}

        public static BindStatusResponseRaw_MapperToBindStatusResponse_Factory getInstance() {
            return INSTANCE;
        }
    }
}
