/*
 * Provides the Room CoreDatabase, creating it once and keeping it in ServiceLocator so that every
 * later get() returns the same instance. get() pulls the application context and passes it to the
 * provider method, which @JvmStatic also exposes as a static Java method.
 */
package app.di.factories

import android.content.Context
import androidx.room.Room
import dagger.internal.Preconditions
import ru.renlero.flex.base.data.db.CoreDatabase

class CoreDatabaseFactory(
    val applicationContext: javax.inject.Provider<Context>,
) : dagger.internal.Factory<CoreDatabase> {
    override fun get(): CoreDatabase = provideCoreDatabase(context = applicationContext.get())

    companion object {
        @JvmStatic
        fun provideCoreDatabase(context: Context): CoreDatabase {
            // Only the first call uses its context; later calls return the cached database and
            // ignore the context they pass.
            if (ServiceLocator.coreDatabase == null) {
                // fallbackToDestructiveMigration makes Room drop and recreate the tables, losing
                // stored rows, when a schema version change has no migration.
                ServiceLocator.coreDatabase =
                    Room.databaseBuilder(
                        context,
                        CoreDatabase::class.java,
                        "CoreDatabase",
                    ).fallbackToDestructiveMigration()
                        .build()
            }
            val coreDatabase = ServiceLocator.coreDatabase
                ?: throw UninitializedPropertyAccessException("lateinit property coreDatabase has not been initialized")
            Preconditions.checkNotNullFromProvides(coreDatabase)
            return coreDatabase
        }
    }
}
