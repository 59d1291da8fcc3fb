package ru.renlero.flex.tasks.data.model.raw.delivery;

import hd.c_2;

import app.mapping2.CompleteTime;

import ru.renlero.flex.memo.data.model.raw.MemoRaw;
import ru.renlero.flex.tasks.data.model.raw.AddressRaw;
import ru.renlero.flex.tasks.data.model.raw.DeliveryTimeRangeRaw;
import ru.renlero.flex.tasks.data.model.raw.RecipientRaw;

/**
 * Each get() returns a new MapperToDeliveryTaskEntity built from seven mappers. One of them is
 * MapperToOrderEntity, which is built from four more when its provider uses the order factory.
 */
public final class DeliveryTaskRaw_MapperToDeliveryTaskEntity_Factory
        implements c_2<DeliveryTaskRaw.MapperToDeliveryTaskEntity> {
    private final me.a_2<ProposedTimeslotRaw.MapperToArrivalTimeRequest>
            mapperToArrivalTimeRequestProvider;

    private final me.a_2<AddressRaw.MapperToAddress>
            mapperToAddressProvider;

    private final me.a_2<DeliveryTimeRangeRaw.MapperToTimeRange>
            mapperToDeliveryTimeRangeProvider;

    private final me.a_2<MemoRaw.MapperToMemoEntity>
            mapperToMemoEntityProvider;

    private final me.a_2<RecipientRaw.MapperToRecipient>
            mapperToRecipientProvider;

    private final me.a_2<DeliveryOrderRaw.MapperToOrderEntity>
            mapperToDeliveryOrderEntityProvider;

    private final me.a_2<CompleteTime.CompleteTimeMapper>
            mapperToCompleteTimeProvider;

    /**
     * None of the seven providers is checked for null. A null one fails only when get() reaches
     * it, after any providers listed before it have already been asked.
     */
    public DeliveryTaskRaw_MapperToDeliveryTaskEntity_Factory(
            me.a_2<ProposedTimeslotRaw.MapperToArrivalTimeRequest>
                    mapperToArrivalTimeRequestProvider,
            me.a_2<AddressRaw.MapperToAddress> mapperToAddressProvider,
            me.a_2<DeliveryTimeRangeRaw.MapperToTimeRange>
                    mapperToDeliveryTimeRangeProvider,
            me.a_2<MemoRaw.MapperToMemoEntity> mapperToMemoEntityProvider,
            me.a_2<RecipientRaw.MapperToRecipient> mapperToRecipientProvider,
            me.a_2<DeliveryOrderRaw.MapperToOrderEntity>
                    mapperToDeliveryOrderEntityProvider,
            me.a_2<CompleteTime.CompleteTimeMapper> mapperToCompleteTimeProvider) {
        this.mapperToArrivalTimeRequestProvider = mapperToArrivalTimeRequestProvider;
        this.mapperToAddressProvider = mapperToAddressProvider;
        this.mapperToDeliveryTimeRangeProvider = mapperToDeliveryTimeRangeProvider;
        this.mapperToMemoEntityProvider = mapperToMemoEntityProvider;
        this.mapperToRecipientProvider = mapperToRecipientProvider;
        this.mapperToDeliveryOrderEntityProvider = mapperToDeliveryOrderEntityProvider;
        this.mapperToCompleteTimeProvider = mapperToCompleteTimeProvider;
    }

    @Override
    public DeliveryTaskRaw.MapperToDeliveryTaskEntity get() {
        // All seven providers are asked on every call, in argument order. Whether they hand back
        // the same dependency objects each time is up to the providers. An exception from any of
        // them stops the call before the mapper is created.
        return newInstance(mapperToArrivalTimeRequestProvider.get(),
                mapperToAddressProvider.get(), mapperToDeliveryTimeRangeProvider.get(),
                mapperToMemoEntityProvider.get(), mapperToRecipientProvider.get(),
                mapperToDeliveryOrderEntityProvider.get(), mapperToCompleteTimeProvider.get());
    }

    /**
     * Returns a new factory on each call. Two factories made from the same providers behave the
     * same way, because they hold nothing else.
     */
    public static DeliveryTaskRaw_MapperToDeliveryTaskEntity_Factory create(
            me.a_2<ProposedTimeslotRaw.MapperToArrivalTimeRequest>
                    mapperToArrivalTimeRequestProvider,
            me.a_2<AddressRaw.MapperToAddress> mapperToAddressProvider,
            me.a_2<DeliveryTimeRangeRaw.MapperToTimeRange>
                    mapperToDeliveryTimeRangeProvider,
            me.a_2<MemoRaw.MapperToMemoEntity> mapperToMemoEntityProvider,
            me.a_2<RecipientRaw.MapperToRecipient> mapperToRecipientProvider,
            me.a_2<DeliveryOrderRaw.MapperToOrderEntity>
                    mapperToDeliveryOrderEntityProvider,
            me.a_2<CompleteTime.CompleteTimeMapper> mapperToCompleteTimeProvider) {
        return new DeliveryTaskRaw_MapperToDeliveryTaskEntity_Factory(
                mapperToArrivalTimeRequestProvider,
                mapperToAddressProvider,
                mapperToDeliveryTimeRangeProvider,
                mapperToMemoEntityProvider,
                mapperToRecipientProvider,
                mapperToDeliveryOrderEntityProvider,
                mapperToCompleteTimeProvider
        );
    }

    /**
     * The parameter order follows the mapper's constructor. Keep the two in step, along with the
     * order of the provider arguments in get().
     */
    public static DeliveryTaskRaw.MapperToDeliveryTaskEntity newInstance(
            ProposedTimeslotRaw.MapperToArrivalTimeRequest mapperToArrivalTimeRequest,
            AddressRaw.MapperToAddress mapperToAddress,
            DeliveryTimeRangeRaw.MapperToTimeRange mapperToDeliveryTimeRange,
            MemoRaw.MapperToMemoEntity mapperToMemoEntity,
            RecipientRaw.MapperToRecipient mapperToRecipient,
            DeliveryOrderRaw.MapperToOrderEntity mapperToDeliveryOrderEntity,
            CompleteTime.CompleteTimeMapper mapperToCompleteTime) {
        return new DeliveryTaskRaw.MapperToDeliveryTaskEntity(mapperToArrivalTimeRequest,
                mapperToAddress, mapperToDeliveryTimeRange, mapperToMemoEntity, mapperToRecipient,
                mapperToDeliveryOrderEntity, mapperToCompleteTime);
    }
}
