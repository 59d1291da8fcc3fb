/*
 * Shared, dependency-free Dagger factory for CodeInfoRaw.MapperToCodeInfo; create hands out one
 * factory, and each get builds a new mapper.
 */
package ru.renlero.flex.taskcomplete.data.model;

import dagger.internal.Factory;

public final class CodeInfoRaw_MapperToCodeInfo_Factory implements Factory<CodeInfoRaw.MapperToCodeInfo> {

    /**
     * This class loads only on first access to INSTANCE, and the JVM runs that once, so the
     * singleton needs no locking.
     */
    private static final class InstanceHolder {
        private static final CodeInfoRaw_MapperToCodeInfo_Factory INSTANCE = new CodeInfoRaw_MapperToCodeInfo_Factory();

        private InstanceHolder() {
        }
    }

    public static CodeInfoRaw_MapperToCodeInfo_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CodeInfoRaw.MapperToCodeInfo newInstance() {
        return new CodeInfoRaw.MapperToCodeInfo();
    }

    @Override
    public CodeInfoRaw.MapperToCodeInfo get() {
        return newInstance();
    }
}
