/*
 * Builds a DeliveryOrderMapper on each get from a posting mapper made by ShiftFactory, an
 * order-state mapper singleton and a payment mapper made by TasksModuleFactory.
 */
package app.di9;

import app.mapping2.OrderStateMapper;
import app.mapping2.OrderStateMapperProvider;

public final class SessionFactory implements dagger.internal.Factory<DeliveryOrderMapper> {

    public final javax.inject.Provider<DeliveryPostingMapper> pageProvider;
    public final javax.inject.Provider<OrderStateMapper> cacheProvider;
    public final javax.inject.Provider<PaymentMapper> stateProvider;

    /**
     * state must be a TasksModuleFactory built with kind 0, because any other kind returns a
     * TasksApi and the implicit cast to PaymentMapper in get then throws ClassCastException.
     */
    public SessionFactory(ShiftFactory page,
                          TasksModuleFactory state) {
        pageProvider = page;
        cacheProvider = OrderStateMapperProvider.Holder.INSTANCE;
        stateProvider = state;
    }

    @Override
    public DeliveryOrderMapper get() {
        DeliveryPostingMapper page = pageProvider.get();
        OrderStateMapper cache = cacheProvider.get();
        PaymentMapper state = stateProvider.get();
        return new DeliveryOrderMapper(page, cache, state);
    }
}
