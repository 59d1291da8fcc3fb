/*
 * Dagger factory for StatisticResponseRaw.MapperToStatistic; every get call takes a payment mapper
 * from the provider and wraps it in a new statistic mapper.
 */
package ru.renlero.flex.statistics.data.model;

import dagger.internal.Factory;

public final class StatisticResponseRaw_MapperToStatistic_Factory implements Factory<StatisticResponseRaw.MapperToStatistic> {
    private final javax.inject.Provider<StatisticPaymentRaw.MapperToPayment> mapperToPaymentsProvider;

    public StatisticResponseRaw_MapperToStatistic_Factory(javax.inject.Provider<StatisticPaymentRaw.MapperToPayment> provider) {
        this.mapperToPaymentsProvider = provider;
    }

    /**
     * StatisticPaymentRaw_MapperToPayment_Factory.create() can be passed here, which gives each
     * statistic mapper its own new payment mapper.
     */
    public static StatisticResponseRaw_MapperToStatistic_Factory create(javax.inject.Provider<StatisticPaymentRaw.MapperToPayment> provider) {
        return new StatisticResponseRaw_MapperToStatistic_Factory(provider);
    }

    /**
     * Builds the mapper directly from a given payment mapper, bypassing any provider.
     */
    public static StatisticResponseRaw.MapperToStatistic newInstance(StatisticPaymentRaw.MapperToPayment mapperToPayment) {
        return new StatisticResponseRaw.MapperToStatistic(mapperToPayment);
    }

    @Override
    public StatisticResponseRaw.MapperToStatistic get() {
        return newInstance(this.mapperToPaymentsProvider.get());
    }
}
