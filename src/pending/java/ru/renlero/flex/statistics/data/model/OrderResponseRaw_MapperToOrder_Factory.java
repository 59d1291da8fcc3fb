package ru.renlero.flex.statistics.data.model;

import hd.c_2;

/**
 * Each get() makes a new order mapper around the task mapper the provider returns at that moment.
 */
public final class OrderResponseRaw_MapperToOrder_Factory implements c_2<OrderResponseRaw.MapperToOrder> {
    private final me.a_2<TaskRaw.MapperToTask> mapperToTaskProvider;

    public OrderResponseRaw_MapperToOrder_Factory(me.a_2<TaskRaw.MapperToTask> provider) {
        this.mapperToTaskProvider = provider;
    }

    /**
     * Nothing is cached here; every call returns a new factory.
     */
    public static OrderResponseRaw_MapperToOrder_Factory create(me.a_2<TaskRaw.MapperToTask> provider) {
        return new OrderResponseRaw_MapperToOrder_Factory(provider);
    }

    public static OrderResponseRaw.MapperToOrder newInstance(TaskRaw.MapperToTask mapperToTask) {
        return new OrderResponseRaw.MapperToOrder(mapperToTask);
    }

    @Override
    public OrderResponseRaw.MapperToOrder get() {
        return newInstance(this.mapperToTaskProvider.get());
    }
}
