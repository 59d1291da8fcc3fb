/*
 * Combines the two jalratro task mappers into the placement mapper: the factory holds a provider
 * for each, and get() resolves both and hands them to newInstance(), which constructs the
 * placement mapper. Through those two, one placement mapper rests on the address, time range, memo
 * and complete-time mappers shared by both task kinds, plus one posting mapper and one
 * client-return item mapper.
 */
package ru.renlero.flex.tasks.data.model.raw.jalratro;

import dagger.internal.Factory;

/**
 * Each get() returns a new placement mapper holding both the jalratro task mapper and the
 * client-return task mapper.
 */
public final class JalratroTaskResponse_MapperToJalratroPlacementTaskEntity_Factory 
        implements Factory<JalratroTaskResponse.MapperToJalratroPlacementTaskEntity> {
    private final javax.inject.Provider<JalratroTaskRaw.MapperToJalratroTaskEntity>
            mapperToJalratroTaskEntityProvider;

    /**
     * Like the other field, this provider is stored as given and is not resolved until get().
     */
    private final javax.inject.Provider<JalratroClientReturnTaskRaw.MapperToJalratroClientReturnTaskEntity>
            mapperToJalratroClientReturnTaskEntityProvider;

    /**
     * Nothing is resolved here, so building the factory succeeds even if a provider would fail
     * later.
     */
    public JalratroTaskResponse_MapperToJalratroPlacementTaskEntity_Factory(
            javax.inject.Provider<JalratroTaskRaw.MapperToJalratroTaskEntity>
                    mapperToJalratroTaskEntityProvider, 
            javax.inject.Provider<JalratroClientReturnTaskRaw.MapperToJalratroClientReturnTaskEntity>
                    mapperToJalratroClientReturnTaskEntityProvider) {
        this.mapperToJalratroTaskEntityProvider = mapperToJalratroTaskEntityProvider;
        this.mapperToJalratroClientReturnTaskEntityProvider
                = mapperToJalratroClientReturnTaskEntityProvider;
    }

    /**
     * Both providers are asked on every call, the jalratro task mapper first, so either one
     * failing stops construction.
     */
    @Override
    public JalratroTaskResponse.MapperToJalratroPlacementTaskEntity get() {
        return newInstance(mapperToJalratroTaskEntityProvider.get(),
                mapperToJalratroClientReturnTaskEntityProvider.get());
    }

    public static JalratroTaskResponse_MapperToJalratroPlacementTaskEntity_Factory create(
            javax.inject.Provider<JalratroTaskRaw.MapperToJalratroTaskEntity>
                    mapperToJalratroTaskEntityProvider,
            javax.inject.Provider<JalratroClientReturnTaskRaw.MapperToJalratroClientReturnTaskEntity>
                    mapperToJalratroClientReturnTaskEntityProvider) {
        return new JalratroTaskResponse_MapperToJalratroPlacementTaskEntity_Factory(
                mapperToJalratroTaskEntityProvider, mapperToJalratroClientReturnTaskEntityProvider);
    }

    public static JalratroTaskResponse.MapperToJalratroPlacementTaskEntity newInstance(
            JalratroTaskRaw.MapperToJalratroTaskEntity mapperToJalratroTaskEntity,
            JalratroClientReturnTaskRaw.MapperToJalratroClientReturnTaskEntity
                    mapperToJalratroClientReturnTaskEntity) {
        // The task mapper comes first and the client-return mapper second, matching the placement
        // mapper's constructor; the two types differ, so a swap does not compile.
        return new JalratroTaskResponse.MapperToJalratroPlacementTaskEntity(
                mapperToJalratroTaskEntity, mapperToJalratroClientReturnTaskEntity);
    }
}
