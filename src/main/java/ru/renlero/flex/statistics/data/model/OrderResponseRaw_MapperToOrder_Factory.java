/*
 * Dagger factory for OrderResponseRaw.MapperToOrder that builds a new mapper on every get call
 * from a TaskRaw.MapperToTask taken fresh from its provider.
 */
package ru.renlero.flex.statistics.data.model;

import dagger.internal.Factory;

public final class OrderResponseRaw_MapperToOrder_Factory implements Factory<OrderResponseRaw.MapperToOrder> {
    private final javax.inject.Provider<TaskRaw.MapperToTask> mapperToTaskProvider;

    public OrderResponseRaw_MapperToOrder_Factory(javax.inject.Provider<TaskRaw.MapperToTask> provider) {
        this.mapperToTaskProvider = provider;
    }

    /**
     * TaskRaw_MapperToTask_Factory.create() fits this parameter, since a Dagger Factory is a
     * Provider.
     */
    public static OrderResponseRaw_MapperToOrder_Factory create(javax.inject.Provider<TaskRaw.MapperToTask> provider) {
        return new OrderResponseRaw_MapperToOrder_Factory(provider);
    }

    /**
     * Static entry point that skips the provider and wraps a given task mapper directly.
     */
    public static OrderResponseRaw.MapperToOrder newInstance(TaskRaw.MapperToTask mapperToTask) {
        return new OrderResponseRaw.MapperToOrder(mapperToTask);
    }

    @Override
    public OrderResponseRaw.MapperToOrder get() {
        return newInstance(this.mapperToTaskProvider.get());
    }
}
