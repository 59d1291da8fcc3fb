/*
 * Assembles the delivery-task mapper from seven mappers: arrival-time request, address, delivery
 * time range, memo, recipient, whole delivery order and complete time. Each collaborator arrives
 * as a Provider stored in a final field. get() resolves all seven and hands them to newInstance(),
 * which calls the mapper constructor, so each get() yields a new task mapper. An order mapper's
 * constructor needs four mappers of its own (posting, delivery-order, payment, card-transaction),
 * so building one for this task mapper can draw those in as well.
 */
package ru.renlero.flex.tasks.data.model.raw.delivery;

import dagger.internal.Factory;

import app.mapping2.CompleteTime;

import ru.renlero.flex.memo.data.model.raw.MemoRaw;
import ru.renlero.flex.tasks.data.model.raw.AddressRaw;
import ru.renlero.flex.tasks.data.model.raw.DeliveryTimeRangeRaw;
import ru.renlero.flex.tasks.data.model.raw.RecipientRaw;

public final class DeliveryTaskRaw_MapperToDeliveryTaskEntity_Factory
        implements Factory<DeliveryTaskRaw.MapperToDeliveryTaskEntity> {
    /**
     * There is one provider per constructor parameter of the task mapper, and get(), create() and
     * newInstance() all list them in this same order; a change has to keep all four places
     * aligned.
     */
    private final javax.inject.Provider<ProposedTimeslotRaw.MapperToArrivalTimeRequest>
            mapperToArrivalTimeRequestProvider;

    private final javax.inject.Provider<AddressRaw.MapperToAddress>
            mapperToAddressProvider;

    private final javax.inject.Provider<DeliveryTimeRangeRaw.MapperToTimeRange>
            mapperToDeliveryTimeRangeProvider;

    private final javax.inject.Provider<MemoRaw.MapperToMemoEntity>
            mapperToMemoEntityProvider;

    private final javax.inject.Provider<RecipientRaw.MapperToRecipient>
            mapperToRecipientProvider;

    /**
     * This is the only link from task mapping to order mapping; if this provider builds a new
     * order mapper, that mapper needs its four collaborators, so failures there surface through
     * this factory.
     */
    private final javax.inject.Provider<DeliveryOrderRaw.MapperToOrderEntity>
            mapperToDeliveryOrderEntityProvider;

    private final javax.inject.Provider<CompleteTime.CompleteTimeMapper>
            mapperToCompleteTimeProvider;

    /**
     * The constructor only stores the providers and resolves none of them, so building the factory
     * succeeds even when a provider would fail later inside get().
     */
    public DeliveryTaskRaw_MapperToDeliveryTaskEntity_Factory(
            javax.inject.Provider<ProposedTimeslotRaw.MapperToArrivalTimeRequest>
                    mapperToArrivalTimeRequestProvider,
            javax.inject.Provider<AddressRaw.MapperToAddress> mapperToAddressProvider,
            javax.inject.Provider<DeliveryTimeRangeRaw.MapperToTimeRange>
                    mapperToDeliveryTimeRangeProvider,
            javax.inject.Provider<MemoRaw.MapperToMemoEntity> mapperToMemoEntityProvider,
            javax.inject.Provider<RecipientRaw.MapperToRecipient> mapperToRecipientProvider,
            javax.inject.Provider<DeliveryOrderRaw.MapperToOrderEntity>
                    mapperToDeliveryOrderEntityProvider,
            javax.inject.Provider<CompleteTime.CompleteTimeMapper> mapperToCompleteTimeProvider) {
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
        // Providers are called in field order, arrival time first and complete time last. A
        // throwing provider aborts the call before later ones are asked. Each get() makes exactly
        // seven provider calls, whether or not those providers hand back cached values.
        return newInstance(mapperToArrivalTimeRequestProvider.get(),
                mapperToAddressProvider.get(), mapperToDeliveryTimeRangeProvider.get(),
                mapperToMemoEntityProvider.get(), mapperToRecipientProvider.get(),
                mapperToDeliveryOrderEntityProvider.get(), mapperToCompleteTimeProvider.get());
    }

    public static DeliveryTaskRaw_MapperToDeliveryTaskEntity_Factory create(
            javax.inject.Provider<ProposedTimeslotRaw.MapperToArrivalTimeRequest>
                    mapperToArrivalTimeRequestProvider,
            javax.inject.Provider<AddressRaw.MapperToAddress> mapperToAddressProvider,
            javax.inject.Provider<DeliveryTimeRangeRaw.MapperToTimeRange>
                    mapperToDeliveryTimeRangeProvider,
            javax.inject.Provider<MemoRaw.MapperToMemoEntity> mapperToMemoEntityProvider,
            javax.inject.Provider<RecipientRaw.MapperToRecipient> mapperToRecipientProvider,
            javax.inject.Provider<DeliveryOrderRaw.MapperToOrderEntity>
                    mapperToDeliveryOrderEntityProvider,
            javax.inject.Provider<CompleteTime.CompleteTimeMapper> mapperToCompleteTimeProvider) {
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
     * This path skips the providers entirely, taking the seven mappers directly; their types all
     * differ, so the compiler rejects a reordered argument list.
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
