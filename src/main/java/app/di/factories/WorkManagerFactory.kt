/*
 * Returns the WorkManager for the provided context; WorkManager.getInstance gives a process-wide
 * singleton and throws if WorkManager has not been initialized.
 */
package app.di.factories

import android.content.Context
import dagger.internal.Preconditions

class WorkManagerFactory(
    val context: javax.inject.Provider<Context>,
) : dagger.internal.Factory<androidx.work.WorkManager> {
    override fun get(): androidx.work.WorkManager {
        val workManager = androidx.work.WorkManager.getInstance(context.get())
        Preconditions.checkNotNullFromProvides(workManager)
        return workManager
    }
}
