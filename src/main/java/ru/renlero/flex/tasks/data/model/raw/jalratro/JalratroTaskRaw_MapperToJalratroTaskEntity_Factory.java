/*
 * Builds the mapper from raw jalratro tasks to task entities out of five collaborators: address,
 * delivery time range, memo, jalratro posting and complete-time mappers. The constructor or
 * create() stores one Provider for each. get() resolves them in that order and passes the values
 * to newInstance(), which calls the mapper constructor, so every get() gives a new mapper. The
 * placement-task factory takes a provider of these mappers together with one for client-return
 * mappers.
 */
package ru.renlero.flex.tasks.data.model.raw.jalratro;

import dagger.internal.Factory;

import app.mapping2.CompleteTime;

import ru.renlero.flex.memo.data.model.raw.MemoRaw;
import ru.renlero.flex.tasks.data.model.raw.AddressRaw;
import ru.renlero.flex.tasks.data.model.raw.DeliveryTimeRangeRaw;
import ru.renlero.flex.tasks.data.model.raw.PostingRaw;

/**
 * Each get() returns a new jalratro task mapper. It differs from the client-return factory only in
 * taking the jalratro posting mapper instead of an item mapper.
 */
public final class JalratroTaskRaw_MapperToJalratroTaskEntity_Factory 
        implements Factory<JalratroTaskRaw.MapperToJalratroTaskEntity> {
    private final javax.inject.Provider<AddressRaw.MapperToAddress>
            mapperToAddressProvider;

    private final javax.inject.Provider<DeliveryTimeRangeRaw.MapperToTimeRange>
            mapperToDeliveryTimeRangeProvider;

    private final javax.inject.Provider<MemoRaw.MapperToMemoEntity>
            mapperToMemoEntityProvider;

    /**
     * The type here is PostingRaw.MapperToJalratroPostingEntity, not the
     * MapperToDeliveryPostingEntity taken by the delivery-order factory; the two are distinct
     * types, so one cannot be passed where the other is expected.
     */
    private final javax.inject.Provider<PostingRaw.MapperToJalratroPostingEntity>
            mapperToJalratroPostingEntityProvider;

    private final javax.inject.Provider<CompleteTime.CompleteTimeMapper>
            mapperToCompleteTimeProvider;

    /**
     * The providers are stored without being called; they are only invoked inside get(), so a
     * broken dependency goes unnoticed until the first mapper is requested.
     */
    public JalratroTaskRaw_MapperToJalratroTaskEntity_Factory(
            javax.inject.Provider<AddressRaw.MapperToAddress> mapperToAddressProvider,
            javax.inject.Provider<DeliveryTimeRangeRaw.MapperToTimeRange> mapperToDeliveryTimeRangeProvider,
            javax.inject.Provider<MemoRaw.MapperToMemoEntity> mapperToMemoEntityProvider,
            javax.inject.Provider<PostingRaw.MapperToJalratroPostingEntity> mapperToJalratroPostingEntityProvider,
            javax.inject.Provider<CompleteTime.CompleteTimeMapper> mapperToCompleteTimeProvider) {
        this.mapperToAddressProvider = mapperToAddressProvider;
        this.mapperToDeliveryTimeRangeProvider = mapperToDeliveryTimeRangeProvider;
        this.mapperToMemoEntityProvider = mapperToMemoEntityProvider;
        this.mapperToJalratroPostingEntityProvider = mapperToJalratroPostingEntityProvider;
        this.mapperToCompleteTimeProvider = mapperToCompleteTimeProvider;
    }

    @Override
    public JalratroTaskRaw.MapperToJalratroTaskEntity get() {
        // The resolution order is address, time range, memo, posting, complete time; an exception
        // from one provider skips the rest and no mapper is returned.
        return newInstance(mapperToAddressProvider.get(),
                mapperToDeliveryTimeRangeProvider.get(),
                mapperToMemoEntityProvider.get(),
                mapperToJalratroPostingEntityProvider.get(),
                mapperToCompleteTimeProvider.get());
    }

    /**
     * create() forwards its arguments to the constructor by position, so the two parameter lists
     * must stay in the same order.
     */
    public static JalratroTaskRaw_MapperToJalratroTaskEntity_Factory create(
            javax.inject.Provider<AddressRaw.MapperToAddress> mapperToAddressProvider,
            javax.inject.Provider<DeliveryTimeRangeRaw.MapperToTimeRange> mapperToDeliveryTimeRangeProvider,
            javax.inject.Provider<MemoRaw.MapperToMemoEntity> mapperToMemoEntityProvider,
            javax.inject.Provider<PostingRaw.MapperToJalratroPostingEntity> mapperToJalratroPostingEntityProvider,
            javax.inject.Provider<CompleteTime.CompleteTimeMapper> mapperToCompleteTimeProvider) {
        return new JalratroTaskRaw_MapperToJalratroTaskEntity_Factory(mapperToAddressProvider,
                mapperToDeliveryTimeRangeProvider, mapperToMemoEntityProvider,
                mapperToJalratroPostingEntityProvider, mapperToCompleteTimeProvider);
    }

    public static JalratroTaskRaw.MapperToJalratroTaskEntity newInstance(
            AddressRaw.MapperToAddress mapperToAddress,
            DeliveryTimeRangeRaw.MapperToTimeRange mapperToDeliveryTimeRange,
            MemoRaw.MapperToMemoEntity mapperToMemoEntity,
            PostingRaw.MapperToJalratroPostingEntity mapperToJalratroPostingEntity,
            CompleteTime.CompleteTimeMapper mapperToCompleteTime) {
        // The five parameter types are distinct, so an argument list in the wrong order fails to
        // compile.
        return new JalratroTaskRaw.MapperToJalratroTaskEntity(mapperToAddress,
                mapperToDeliveryTimeRange, mapperToMemoEntity, mapperToJalratroPostingEntity,
                mapperToCompleteTime);
    }
}
