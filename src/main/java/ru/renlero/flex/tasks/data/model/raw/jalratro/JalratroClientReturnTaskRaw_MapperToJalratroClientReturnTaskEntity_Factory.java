/*
 * Builds the mapper that turns a raw jalratro client-return task into its entity, using five
 * collaborating mappers. The constructor or create() stores the providers in final fields. get()
 * resolves them in address, time range, memo, item, complete-time order and forwards them to
 * newInstance(), which invokes the mapper constructor in that same order. The placement-task
 * factory in this package takes a provider of these mappers alongside one for jalratro task
 * mappers.
 */
package ru.renlero.flex.tasks.data.model.raw.jalratro;

import dagger.internal.Factory;

import app.mapping2.CompleteTime;

import ru.renlero.flex.memo.data.model.raw.MemoRaw;
import ru.renlero.flex.tasks.data.model.raw.AddressRaw;
import ru.renlero.flex.tasks.data.model.raw.DeliveryTimeRangeRaw;
import ru.renlero.flex.tasks.data.model.raw.ItemRaw;

/**
 * Each get() returns a new client-return task mapper. It takes the same address, time range, memo
 * and complete-time mappers as the jalratro task factory, but uses an item mapper where that one
 * uses a posting mapper.
 */
public final class JalratroClientReturnTaskRaw_MapperToJalratroClientReturnTaskEntity_Factory
        implements Factory<JalratroClientReturnTaskRaw.MapperToJalratroClientReturnTaskEntity> {
    private final javax.inject.Provider<AddressRaw.MapperToAddress>
            mapperToAddressProvider;

    private final javax.inject.Provider<DeliveryTimeRangeRaw.MapperToTimeRange>
            mapperToDeliveryTimeRangeProvider;

    private final javax.inject.Provider<MemoRaw.MapperToMemoEntity>
            mapperToMemoEntityProvider;

    /**
     * Only this provider's type is specific to client returns. The other four share their types
     * with the jalratro task factory, so a change to those shared mappers affects both task kinds.
     */
    private final javax.inject.Provider<ItemRaw.MapperToJalratroClientReturnItemEntity>
            mapperToJalratroItemEntityProvider;

    /**
     * The same complete-time mapper type is also taken by the delivery-task factory, so changes to
     * its contract reach delivery, jalratro and client-return task mapping alike.
     */
    private final javax.inject.Provider<CompleteTime.CompleteTimeMapper>
            mapperToCompleteTimeProvider;

    /**
     * Nothing is resolved here: no mapper is built until get() runs, and a failing provider only
     * shows up at that point.
     */
    public JalratroClientReturnTaskRaw_MapperToJalratroClientReturnTaskEntity_Factory(
            javax.inject.Provider<AddressRaw.MapperToAddress> mapperToAddressProvider,
            javax.inject.Provider<DeliveryTimeRangeRaw.MapperToTimeRange> mapperToDeliveryTimeRangeProvider,
            javax.inject.Provider<MemoRaw.MapperToMemoEntity> mapperToMemoEntityProvider,
            javax.inject.Provider<ItemRaw.MapperToJalratroClientReturnItemEntity> mapperToJalratroItemEntityProvider,
            javax.inject.Provider<CompleteTime.CompleteTimeMapper> mapperToCompleteTimeProvider) {
        this.mapperToAddressProvider = mapperToAddressProvider;
        this.mapperToDeliveryTimeRangeProvider = mapperToDeliveryTimeRangeProvider;
        this.mapperToMemoEntityProvider = mapperToMemoEntityProvider;
        this.mapperToJalratroItemEntityProvider = mapperToJalratroItemEntityProvider;
        this.mapperToCompleteTimeProvider = mapperToCompleteTimeProvider;
    }

    @Override
    public JalratroClientReturnTaskRaw.MapperToJalratroClientReturnTaskEntity get() {
        // Every call asks all five providers anew. For providers that return new objects, two
        // get() calls yield mappers whose collaborators are distinct.
        return newInstance(mapperToAddressProvider.get(),
                mapperToDeliveryTimeRangeProvider.get(),
                mapperToMemoEntityProvider.get(),
                mapperToJalratroItemEntityProvider.get(),
                mapperToCompleteTimeProvider.get());
    }

    public static JalratroClientReturnTaskRaw_MapperToJalratroClientReturnTaskEntity_Factory create(
            javax.inject.Provider<AddressRaw.MapperToAddress> mapperToAddressProvider,
            javax.inject.Provider<DeliveryTimeRangeRaw.MapperToTimeRange> mapperToDeliveryTimeRangeProvider,
            javax.inject.Provider<MemoRaw.MapperToMemoEntity> mapperToMemoEntityProvider,
            javax.inject.Provider<ItemRaw.MapperToJalratroClientReturnItemEntity> mapperToJalratroItemEntityProvider,
            javax.inject.Provider<CompleteTime.CompleteTimeMapper> mapperToCompleteTimeProvider) {
        return new JalratroClientReturnTaskRaw_MapperToJalratroClientReturnTaskEntity_Factory(
                mapperToAddressProvider, mapperToDeliveryTimeRangeProvider, mapperToMemoEntityProvider,
                mapperToJalratroItemEntityProvider, mapperToCompleteTimeProvider);
    }

    /**
     * The parameter order equals the mapper constructor's order, and the five types all differ, so
     * a misordered call is a compile error.
     */
    public static JalratroClientReturnTaskRaw.MapperToJalratroClientReturnTaskEntity newInstance(
           AddressRaw.MapperToAddress mapperToAddress,
           DeliveryTimeRangeRaw.MapperToTimeRange mapperToDeliveryTimeRange,
           MemoRaw.MapperToMemoEntity mapperToMemoEntity,
           ItemRaw.MapperToJalratroClientReturnItemEntity mapperToJalratroItemEntity,
           CompleteTime.CompleteTimeMapper mapperToCompleteTime) {
        return new JalratroClientReturnTaskRaw.MapperToJalratroClientReturnTaskEntity(mapperToAddress,
                mapperToDeliveryTimeRange, mapperToMemoEntity, mapperToJalratroItemEntity,
                mapperToCompleteTime);
    }
}
