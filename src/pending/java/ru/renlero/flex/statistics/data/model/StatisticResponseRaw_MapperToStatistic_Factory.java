package ru.renlero.flex.statistics.data.model;

import hd.c_2;

/**
 * Each get() builds a new statistics mapper wrapping the payment mapper supplied at that call.
 */
public final class StatisticResponseRaw_MapperToStatistic_Factory implements c_2<StatisticResponseRaw.MapperToStatistic> {
    private final me.a_2<StatisticPaymentRaw.MapperToPayment> mapperToPaymentsProvider;

    public StatisticResponseRaw_MapperToStatistic_Factory(me.a_2<StatisticPaymentRaw.MapperToPayment> provider) {
        this.mapperToPaymentsProvider = provider;
    }

    /**
     * Returns a new factory each time; nothing is cached.
     */
    public static StatisticResponseRaw_MapperToStatistic_Factory create(me.a_2<StatisticPaymentRaw.MapperToPayment> provider) {
        return new StatisticResponseRaw_MapperToStatistic_Factory(provider);
    }

    public static StatisticResponseRaw.MapperToStatistic newInstance(StatisticPaymentRaw.MapperToPayment mapperToPayment) {
        return new StatisticResponseRaw.MapperToStatistic(mapperToPayment);
    }

    @Override
    public StatisticResponseRaw.MapperToStatistic get() {
        return newInstance(this.mapperToPaymentsProvider.get());
    }
}
