/*
 * Dagger factory that picks the order data source from a debug flag: MockOrderRepository when
 * debugMockFlag is set, otherwise OrderRepositoryImpl backed by the API. The flag is read again on
 * each get() call.
 */
package app.di.viewmodel

import dagger.internal.Factory
import javax.inject.Provider
import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences
import ru.renlero.flex.statistics.data.OrderApi
import ru.renlero.flex.statistics.data.model.OrderResponseRaw
import app.statistics2.MockOrderRepository
import app.statistics2.OrderRepositoryImpl

class OrderRepositoryProvider(
    val debugSharedPreferencesProvider: Provider<DebugSharedPreferences>,
    val orderApiProvider: Provider<OrderApi>,
    val mapperToOrderProvider: Provider<OrderResponseRaw.MapperToOrder>
) : Factory<app.statistics.source.OrderDataSource> {

    override fun get(): app.statistics.source.OrderDataSource {
        val debugSharedPreferences = debugSharedPreferencesProvider.get()
        // All three providers are resolved before the flag is checked, so the API is obtained even
        // when the mock is chosen.
        val orderApi = orderApiProvider.get()
        val mapperToOrder = mapperToOrderProvider.get()
        with(debugSharedPreferences) {
            return if (this.debugMockFlag.value) {
                MockOrderRepository(
                    mapperToOrder = mapperToOrder
                )
            } else {
                OrderRepositoryImpl(
                    orderApi = orderApi
                    ,mapperToOrder = mapperToOrder
                )
            }
        }
    }
}
