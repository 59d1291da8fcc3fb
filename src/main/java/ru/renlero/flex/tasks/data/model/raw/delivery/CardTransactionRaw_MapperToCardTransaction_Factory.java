/*
 * Supplies card-transaction mappers, which take no dependencies: get() delegates to newInstance()
 * and so builds a fresh mapper on each call, while create() hands back one shared factory kept in
 * InstanceHolder.
 */
package ru.renlero.flex.tasks.data.model.raw.delivery;

import dagger.internal.Factory;

public final class CardTransactionRaw_MapperToCardTransaction_Factory
        implements Factory<CardTransactionRaw.MapperToCardTransaction> {
    @Override
    public CardTransactionRaw.MapperToCardTransaction get() {
        return newInstance();
    }

    public static CardTransactionRaw_MapperToCardTransaction_Factory create() {
        return CardTransactionRaw_MapperToCardTransaction_Factory
                .InstanceHolder.getInstance();
    }

    public static CardTransactionRaw.MapperToCardTransaction newInstance() {
        return new CardTransactionRaw.MapperToCardTransaction();
    }

    /**
     * The static field is initialised once, when getInstance() first touches this holder class,
     * and the JVM's class-initialisation locking gives concurrent create() callers the same
     * factory.
     */
    public static final class InstanceHolder {
        private static final CardTransactionRaw_MapperToCardTransaction_Factory INSTANCE =
                new CardTransactionRaw_MapperToCardTransaction_Factory();

        private InstanceHolder() {
        }

        public static CardTransactionRaw_MapperToCardTransaction_Factory getInstance() {
            return INSTANCE;
        }
    }
}
