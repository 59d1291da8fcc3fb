/*
 * Builds SydaTixResponseRaw.MapperToSydaTixList, whose constructor takes a
 * SydaTixRaw.MapperToSydaTix. Because this factory must carry the given provider, create returns a
 * new factory on every call rather than a shared one. get pulls an element mapper from that
 * provider and passes it to newInstance, which constructs the list mapper.
 */
package ru.renlero.flex.selfemployed.data.model.raw;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SydaTixResponseRaw_MapperToSydaTixList_Factory implements Factory<SydaTixResponseRaw.MapperToSydaTixList> {
    private final Provider<SydaTixRaw.MapperToSydaTix> sydaTixMapperProvider;

    public SydaTixResponseRaw_MapperToSydaTixList_Factory(
            Provider<SydaTixRaw.MapperToSydaTix> sydaTixMapperProvider) {
        this.sydaTixMapperProvider = sydaTixMapperProvider;
    }

    @Override
    public SydaTixResponseRaw.MapperToSydaTixList get() {
        // The element mapper is fetched again on every get, so whether list mappers share one
        // depends on the provider that was passed in.
        return newInstance(sydaTixMapperProvider.get());
    }

    public static SydaTixResponseRaw_MapperToSydaTixList_Factory create(
            Provider<SydaTixRaw.MapperToSydaTix> sydaTixMapperProvider) {
        return new SydaTixResponseRaw_MapperToSydaTixList_Factory(sydaTixMapperProvider);
    }

    public static SydaTixResponseRaw.MapperToSydaTixList newInstance(SydaTixRaw.MapperToSydaTix sydaTixMapper) {
        return new SydaTixResponseRaw.MapperToSydaTixList(sydaTixMapper);
    }
}
