package app.di.factories

import android.content.Context
import androidx.room.Room
import com.google.gson.internal.i_2
import ru.renlero.flex.base.data.db.CoreDatabase

class CoreDatabaseFactory(
    val applicationContext: me.a_2<Context>,
) : hd.c_2<CoreDatabase> {
    override fun get(): CoreDatabase = provideCoreDatabase(context = applicationContext.get())

    companion object {
        @JvmStatic
        fun provideCoreDatabase(context: Context): CoreDatabase {
            // One database per process, so a second Room builder never opens the same
            // "CoreDatabase" file.
            if (ServiceLocator.coreDatabase == null) {
                // A schema version change with no migration drops and recreates the tables, losing
                // stored rows instead of failing.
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
            i_2.f(coreDatabase)
            return coreDatabase
        }
    }
}
