/*
 * Dependency-free Dagger factory for VerifyCodeResponseRaw.MapperToCodeStatusResponse; create
 * returns one shared factory, and get makes a new mapper on every call.
 */
package ru.renlero.flex.taskcomplete.data.model;

import dagger.internal.Factory;

public final class VerifyCodeResponseRaw_MapperToCodeStatusResponse_Factory implements Factory<VerifyCodeResponseRaw.MapperToCodeStatusResponse> {

    /**
     * Holder idiom: INSTANCE is built when the JVM first initializes this class, which happens
     * once, on the first create call.
     */
    private static final class InstanceHolder {
        private static final VerifyCodeResponseRaw_MapperToCodeStatusResponse_Factory INSTANCE = new VerifyCodeResponseRaw_MapperToCodeStatusResponse_Factory();

        private InstanceHolder() {
        }
    }

    public static VerifyCodeResponseRaw_MapperToCodeStatusResponse_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static VerifyCodeResponseRaw.MapperToCodeStatusResponse newInstance() {
        return new VerifyCodeResponseRaw.MapperToCodeStatusResponse();
    }

    @Override
    public VerifyCodeResponseRaw.MapperToCodeStatusResponse get() {
        return newInstance();
    }
}
