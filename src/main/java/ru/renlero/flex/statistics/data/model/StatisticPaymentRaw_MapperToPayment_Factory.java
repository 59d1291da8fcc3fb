/*
 * Dependency-free Dagger factory for StatisticPaymentRaw.MapperToPayment; the factory is shared,
 * while each get call creates a new mapper.
 */
package ru.renlero.flex.statistics.data.model;

import dagger.internal.Factory;

public final class StatisticPaymentRaw_MapperToPayment_Factory implements Factory<StatisticPaymentRaw.MapperToPayment> {

    /**
     * Holder idiom: the JVM initializes this class once, on first use by create, so every create
     * call returns one factory instance.
     */
    private static final class InstanceHolder {
        private static final StatisticPaymentRaw_MapperToPayment_Factory INSTANCE = new StatisticPaymentRaw_MapperToPayment_Factory();

        private InstanceHolder() {
        }
    }

    public static StatisticPaymentRaw_MapperToPayment_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static StatisticPaymentRaw.MapperToPayment newInstance() {
        return new StatisticPaymentRaw.MapperToPayment();
    }

    @Override
    public StatisticPaymentRaw.MapperToPayment get() {
        return newInstance();
    }
}
