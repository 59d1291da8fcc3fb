package ru.renlero.flex.tasks.data.model.raw.jalratro;

import hd.c_2;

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
        implements c_2<JalratroTaskRaw.MapperToJalratroTaskEntity> {
    private final me.a_2<AddressRaw.MapperToAddress>
            mapperToAddressProvider;

    private final me.a_2<DeliveryTimeRangeRaw.MapperToTimeRange>
            mapperToDeliveryTimeRangeProvider;

    private final me.a_2<MemoRaw.MapperToMemoEntity>
            mapperToMemoEntityProvider;

    private final me.a_2<PostingRaw.MapperToJalratroPostingEntity>
            mapperToJalratroPostingEntityProvider;

    private final me.a_2<CompleteTime.CompleteTimeMapper>
            mapperToCompleteTimeProvider;

    /**
     * The providers are stored as given, without null checks. A null one fails only when get()
     * reaches it.
     */
    public JalratroTaskRaw_MapperToJalratroTaskEntity_Factory(
            me.a_2<AddressRaw.MapperToAddress> mapperToAddressProvider,
            me.a_2<DeliveryTimeRangeRaw.MapperToTimeRange> mapperToDeliveryTimeRangeProvider,
            me.a_2<MemoRaw.MapperToMemoEntity> mapperToMemoEntityProvider,
            me.a_2<PostingRaw.MapperToJalratroPostingEntity> mapperToJalratroPostingEntityProvider,
            me.a_2<CompleteTime.CompleteTimeMapper> mapperToCompleteTimeProvider) {
        this.mapperToAddressProvider = mapperToAddressProvider;
        this.mapperToDeliveryTimeRangeProvider = mapperToDeliveryTimeRangeProvider;
        this.mapperToMemoEntityProvider = mapperToMemoEntityProvider;
        this.mapperToJalratroPostingEntityProvider = mapperToJalratroPostingEntityProvider;
        this.mapperToCompleteTimeProvider = mapperToCompleteTimeProvider;
    }

    @Override
    public JalratroTaskRaw.MapperToJalratroTaskEntity get() {
        // All five providers are asked on every call, in argument order. If one of them throws, no
        // mapper is built.
        return newInstance(mapperToAddressProvider.get(),
                mapperToDeliveryTimeRangeProvider.get(),
                mapperToMemoEntityProvider.get(),
                mapperToJalratroPostingEntityProvider.get(),
                mapperToCompleteTimeProvider.get());
    }

    /**
     * Returns a new factory on each call.
     */
    public static JalratroTaskRaw_MapperToJalratroTaskEntity_Factory create(
            me.a_2<AddressRaw.MapperToAddress> mapperToAddressProvider,
            me.a_2<DeliveryTimeRangeRaw.MapperToTimeRange> mapperToDeliveryTimeRangeProvider,
            me.a_2<MemoRaw.MapperToMemoEntity> mapperToMemoEntityProvider,
            me.a_2<PostingRaw.MapperToJalratroPostingEntity> mapperToJalratroPostingEntityProvider,
            me.a_2<CompleteTime.CompleteTimeMapper> mapperToCompleteTimeProvider) {
        return new JalratroTaskRaw_MapperToJalratroTaskEntity_Factory(mapperToAddressProvider,
                mapperToDeliveryTimeRangeProvider, mapperToMemoEntityProvider,
                mapperToJalratroPostingEntityProvider, mapperToCompleteTimeProvider);
    }

    /**
     * The parameter order follows the mapper's constructor and must be kept in step with it.
     */
    public static JalratroTaskRaw.MapperToJalratroTaskEntity newInstance(
            AddressRaw.MapperToAddress mapperToAddress,
            DeliveryTimeRangeRaw.MapperToTimeRange mapperToDeliveryTimeRange,
            MemoRaw.MapperToMemoEntity mapperToMemoEntity,
            PostingRaw.MapperToJalratroPostingEntity mapperToJalratroPostingEntity,
            CompleteTime.CompleteTimeMapper mapperToCompleteTime) {
        return new JalratroTaskRaw.MapperToJalratroTaskEntity(mapperToAddress,
                mapperToDeliveryTimeRange, mapperToMemoEntity, mapperToJalratroPostingEntity,
                mapperToCompleteTime);
    }
}
