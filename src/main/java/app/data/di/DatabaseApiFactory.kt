/*
 * Builds one of three objects chosen by serviceId, casting whatever the wrapped provider yields.
 * Id 0 builds the Room TasksDatabase from a Context, id 1 creates the MemoApi Retrofit service,
 * and any other id creates CancellationReasonsApi. The wrapped provider must yield the type the
 * branch casts to, or get() throws ClassCastException.
 */
package app.data.di

import android.content.Context
import androidx.room.Room
import dagger.internal.Preconditions
import javax.inject.Provider
import javax.inject.Provider as DependencyProvider
import retrofit2.Retrofit
import ru.renlero.flex.common.data.db.TasksDatabase
import ru.renlero.flex.memo.data.MemoApi
import ru.renlero.flex.cysavex.data.CancellationReasonsApi

class DatabaseApiFactory(
    private val provider: DependencyProvider<*>,
    private val serviceId: Int,
) : Provider<Any> {
    override fun get(): Any {
        return when (serviceId) {
            // Each call builds a new database; fallbackToDestructiveMigration makes Room drop and
            // recreate tables when no migration covers a schema version change, so stored tasks
            // are lost then.
            0 ->
                Room.databaseBuilder(
                    provider.get() as Context,
                    TasksDatabase::class.java,
                    "TasksDatabaseNhl",
                )
                    .fallbackToDestructiveMigration()
                    .build()
            1 ->
                (provider.get() as Retrofit).create(MemoApi::class.java)
                    .apply { Preconditions.checkNotNullFromProvides(this) }
            else ->
                (provider.get() as Retrofit).create(CancellationReasonsApi::class.java)
                    .apply { Preconditions.checkNotNullFromProvides(this) }
        }
    }
}
