/*
 * Builds the delivery-order mapper from four collaborating mappers: posting, delivery-order,
 * payment and card-transaction. The factory keeps one Provider per collaborator. get() pulls one
 * value from each and passes them through newInstance() into the mapper constructor, so every call
 * yields a new mapper. Whether the collaborators themselves are shared between mappers depends on
 * what each provider returns. create() is the static way to wrap the four providers, and
 * newInstance() lets callers pass mappers they already hold.
 */
package ru.renlero.flex.tasks.data.model.raw.delivery;

import dagger.internal.Factory;

import app.di9.DeliveryOrderMapper;

import ru.renlero.flex.common.data.model.raw.PaymentRaw;
import ru.renlero.flex.tasks.data.model.raw.PostingRaw;

public final class DeliveryOrderRaw_MapperToOrderEntity_Factory 
        implements Factory<DeliveryOrderRaw.MapperToOrderEntity> {
    /**
     * The constructor sets these fields once and they are final; a null provider is stored as
     * given and fails only when get() calls it.
     */
    private final javax.inject.Provider<PostingRaw.MapperToDeliveryPostingEntity>
            mapperToPostingEntityProvider;

    private final javax.inject.Provider<DeliveryOrderMapper>
            deliveryOrderMapperProvider;

    private final javax.inject.Provider<PaymentRaw.MapperToPayment>
            mapperToPaymentProvider;

    private final javax.inject.Provider<CardTransactionRaw.MapperToCardTransaction>
            mapperToCardTransactionProvider;

    public DeliveryOrderRaw_MapperToOrderEntity_Factory(
            javax.inject.Provider<PostingRaw.MapperToDeliveryPostingEntity> mapperToPostingEntityProvider, 
            javax.inject.Provider<DeliveryOrderMapper> deliveryOrderMapperProvider, 
            javax.inject.Provider<PaymentRaw.MapperToPayment> mapperToPaymentProvider, 
            javax.inject.Provider<CardTransactionRaw.MapperToCardTransaction> mapperToCardTransactionProvider) {
        this.mapperToPostingEntityProvider = mapperToPostingEntityProvider;
        this.deliveryOrderMapperProvider = deliveryOrderMapperProvider;
        this.mapperToPaymentProvider = mapperToPaymentProvider;
        this.mapperToCardTransactionProvider = mapperToCardTransactionProvider;
    }

    @Override
    public DeliveryOrderRaw.MapperToOrderEntity get() {
        // The four providers are asked in constructor order, posting first and card transaction
        // last; if one throws, the later ones are not asked and no mapper is built.
        return newInstance(mapperToPostingEntityProvider.get(),
                deliveryOrderMapperProvider.get(),
                mapperToPaymentProvider.get(),
                mapperToCardTransactionProvider.get());
    }

    public static DeliveryOrderRaw_MapperToOrderEntity_Factory create(
            javax.inject.Provider<PostingRaw.MapperToDeliveryPostingEntity>
                    mapperToPostingEntityProvider,
            javax.inject.Provider<DeliveryOrderMapper> deliveryOrderMapperProvider,
            javax.inject.Provider<PaymentRaw.MapperToPayment> mapperToPaymentProvider,
            javax.inject.Provider<CardTransactionRaw.MapperToCardTransaction>
                    mapperToCardTransactionProvider) {
        return new DeliveryOrderRaw_MapperToOrderEntity_Factory(mapperToPostingEntityProvider,
                deliveryOrderMapperProvider, mapperToPaymentProvider,
                mapperToCardTransactionProvider);
    }

    public static DeliveryOrderRaw.MapperToOrderEntity newInstance(
            PostingRaw.MapperToDeliveryPostingEntity mapperToPostingEntity,
            DeliveryOrderMapper deliveryOrderMapper, PaymentRaw.MapperToPayment mapperToPayment,
            CardTransactionRaw.MapperToCardTransaction mapperToCardTransaction) {
        // The argument order must match the mapper constructor; the four types all differ, so a
        // swapped pair fails to compile rather than silently mis-wiring the mapper.
        return new DeliveryOrderRaw.MapperToOrderEntity(mapperToPostingEntity, deliveryOrderMapper,
                mapperToPayment, mapperToCardTransaction);
    }
}
