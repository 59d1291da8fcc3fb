/*
 * Chooses what to build by serviceId: 0 returns the taskStorage DAO of a TasksDatabase, 1 wraps a
 * MemoRepository in MemoRepositoryAdapter, and any other id builds DateItemsUseCase over an
 * OrdersByDateSource. Each branch casts the single wrapped provider's value to the type it needs.
 */
package app.data.di

import app.memo.domain.MemoRepository
import app.memo.MemoRepositoryAdapter
import app.statistics.source.OrdersByDateSource
import dagger.internal.Preconditions
import javax.inject.Provider
import javax.inject.Provider as DependencyProvider
import ru.renlero.flex.common.data.db.TasksDatabase
import statistics2.DateItemsUseCase

class RepositoryFactory(
    private val provider: DependencyProvider<*>,
    private val serviceId: Int,
) : Provider<Any> {
    override fun get(): Any {
        return when (serviceId) {
            // checkNotNullFromProvides throws if the DAO is null, so no null leaves this branch.
            0 ->
                (provider.get() as TasksDatabase).taskStorage()
                    .apply { Preconditions.checkNotNullFromProvides(this) }
            1 ->
                MemoRepositoryAdapter(provider.get() as MemoRepository)
            else ->
                DateItemsUseCase(provider.get() as OrdersByDateSource)
        }
    }
}
