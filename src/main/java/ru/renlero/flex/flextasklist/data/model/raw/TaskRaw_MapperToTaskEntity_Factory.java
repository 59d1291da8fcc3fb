/*
 * Supplies TaskRaw.MapperToTaskEntity, whose constructor takes five mappers: for addresses, boxes,
 * memos, timeslots and cancellation reasons. One provider is stored per mapper, and get() calls
 * each once and passes the results through newInstance, so every call yields a new mapper. Three
 * of the five types come from this package and have factories beside this one, two of which need
 * no dependencies. MemoRaw and CancelReasonRaw are imported from other packages.
 */
package ru.renlero.flex.flextasklist.data.model.raw;

import dagger.internal.Factory;

import ru.renlero.flex.memo.data.model.raw.MemoRaw;
import ru.renlero.flex.cysavex.data.model.response.CancelReasonRaw;

public final class TaskRaw_MapperToTaskEntity_Factory implements Factory<TaskRaw.MapperToTaskEntity> {

    // ----------------------------------------------------------------- Private properties

    private final javax.inject.Provider<AddressRaw.MapperToAddressDb>                      mapperToAddressDbProvider;
    private final javax.inject.Provider<BoxRaw.MapperToBox>                                mapperToBoxProvider;
    /**
     * The memo mapper is one of two dependencies imported from outside this package; it comes from
     * MemoRaw in the memo raw models.
     */
    private final javax.inject.Provider<MemoRaw.MapperToMemoEntity>                        mapperToMemoEntityProvider;
    private final javax.inject.Provider<TimeslotRaw.MapperToTimeslotDb>                    mapperToTimeslotDbProvider;
    /**
     * The other outside dependency, taken from CancelReasonRaw in the cysavex response models.
     */
    private final javax.inject.Provider<CancelReasonRaw.MapperToTaskCancellationDbModel>   mapperToTaskCancellationDbModelProvider;

    // ----------------------------------------------------------------- Construct methods

    public TaskRaw_MapperToTaskEntity_Factory(javax.inject.Provider<AddressRaw.MapperToAddressDb> mapperToAddressDbProvider,
                                              javax.inject.Provider<BoxRaw.MapperToBox> mapperToBoxProvider,
                                              javax.inject.Provider<MemoRaw.MapperToMemoEntity> mapperToMemoEntityProvider,
                                              javax.inject.Provider<TimeslotRaw.MapperToTimeslotDb> mapperToTimeslotDbProvider,
                                              javax.inject.Provider<CancelReasonRaw.MapperToTaskCancellationDbModel> mapperToTaskCancellationDbModelProvider) {
        // Each provider is kept as given and not called, so no mapper is resolved while the
        // factory is built.
        this.mapperToAddressDbProvider = mapperToAddressDbProvider;
        this.mapperToBoxProvider = mapperToBoxProvider;
        this.mapperToMemoEntityProvider = mapperToMemoEntityProvider;
        this.mapperToTimeslotDbProvider = mapperToTimeslotDbProvider;
        this.mapperToTaskCancellationDbModelProvider = mapperToTaskCancellationDbModelProvider;
    }

    // ----------------------------------------------------------------- Implement methods

    @Override
    public TaskRaw.MapperToTaskEntity get() {
        // Providers run left to right in constructor order: address, box, memo, timeslot,
        // cancellation. If one throws, the ones after it are not called and no mapper is returned.
        return newInstance(mapperToAddressDbProvider.get(), mapperToBoxProvider.get(), mapperToMemoEntityProvider.get(), mapperToTimeslotDbProvider.get(), mapperToTaskCancellationDbModelProvider.get());
    }

    // ----------------------------------------------------------------- Static methods

    public static TaskRaw_MapperToTaskEntity_Factory create(javax.inject.Provider<AddressRaw.MapperToAddressDb> mapperToAddressDbProvider,
                                                            javax.inject.Provider<BoxRaw.MapperToBox> mapperToBoxProvider,
                                                            javax.inject.Provider<MemoRaw.MapperToMemoEntity> mapperToMemoEntityProvider,
                                                            javax.inject.Provider<TimeslotRaw.MapperToTimeslotDb> mapperToTimeslotDbProvider,
                                                            javax.inject.Provider<CancelReasonRaw.MapperToTaskCancellationDbModel> mapperToTaskCancellationDbModelProvider) {
        // Only wraps the five providers, in the same order the constructor uses.
        return new TaskRaw_MapperToTaskEntity_Factory(mapperToAddressDbProvider, mapperToBoxProvider, mapperToMemoEntityProvider, mapperToTimeslotDbProvider, mapperToTaskCancellationDbModelProvider);
    }

    /**
     * All five parameter types differ, so any mismatch between this order and the mapper's
     * constructor fails to compile.
     */
    public static TaskRaw.MapperToTaskEntity newInstance(AddressRaw.MapperToAddressDb mapperToAddressDb,
                                                         BoxRaw.MapperToBox mapperToBox,
                                                         MemoRaw.MapperToMemoEntity mapperToMemoEntity,
                                                         TimeslotRaw.MapperToTimeslotDb mapperToTimeslotDb,
                                                         CancelReasonRaw.MapperToTaskCancellationDbModel mapperToTaskCancellationDbModel) {
        return new TaskRaw.MapperToTaskEntity(mapperToAddressDb, mapperToBox, mapperToMemoEntity, mapperToTimeslotDb, mapperToTaskCancellationDbModel);
    }

}
