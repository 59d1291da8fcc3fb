/*
 * Supplies statistics dependencies by serviceId: id 0 returns the trackingPointDao of a
 * TasksDatabase, and every other id creates the OrderApi Retrofit service.
 */
package app.data.di

import dagger.internal.Preconditions
import javax.inject.Provider
import javax.inject.Provider as DependencyProvider
import retrofit2.Retrofit
import ru.renlero.flex.common.data.db.TasksDatabase
import ru.renlero.flex.statistics.data.OrderApi

class StatisticsFactory(
    private val provider: DependencyProvider<*>,
    private val serviceId: Int,
) : Provider<Any> {
    override fun get(): Any {
        return when (serviceId) {
            // Both branches reject a null result through checkNotNullFromProvides; a wrong type
            // from the provider fails at the cast.
            0 ->
                (provider.get() as TasksDatabase).trackingPointDao()
                    .apply { Preconditions.checkNotNullFromProvides(this) }
            else ->
                (provider.get() as Retrofit)
                    .create(OrderApi::class.java)
                    .apply { Preconditions.checkNotNullFromProvides(this) }
        }
    }
}
