/*
 * Supplies a single TrueTimeInitializer stored on TrueTimeModule. The first
 * provideTrueTimeInitializer call builds a TrueTimeManager and saves it in
 * module.trueTimeInitializer. Later calls return that stored object, even when different
 * dependencies are passed.
 */
package truetime2

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import ru.renlero.flex.base.data.sharedpreferences.AppSystemSharedPreferences
import ru.renlero.flex.base.data.worker.WorkerHelper
import time2.TrueTimeInitializer
import truetime.TrueTimeManager
import truetime.TrueTimePreferences

class TrueTimeInitializerFactory(
    private val module: TrueTimeModule,
    private val workerHelperProvider: Provider<WorkerHelper>,
    private val trueTimePreferencesProvider: Provider<TrueTimePreferences>,
    private val appSystemSharedPreferencesProvider: Provider<AppSystemSharedPreferences>,
) : Factory<TrueTimeInitializer> {

    /**
     * All three providers are resolved on every get call, even when the cached initializer is
     * returned and their values go unused.
     */
    override fun get(): TrueTimeInitializer =
        provideTrueTimeInitializer(
            module,
            workerHelperProvider.get(),
            trueTimePreferencesProvider.get(),
            appSystemSharedPreferencesProvider.get(),
        )

    companion object {

        // The initializer is created once and kept in the module.
        fun provideTrueTimeInitializer(
            module: TrueTimeModule,
            workerHelper: WorkerHelper,
            trueTimePreferences: TrueTimePreferences,
            appSystemSharedPreferences: AppSystemSharedPreferences,
        ): TrueTimeInitializer {
            // The null check is what makes the stored instance win. Clearing
            // module.trueTimeInitializer elsewhere would cause a fresh TrueTimeManager on the next
            // call.
            if (module.trueTimeInitializer == null) {
                module.trueTimeInitializer = TrueTimeManager(
                    workerHelper,
                    trueTimePreferences,
                    appSystemSharedPreferences,
                )
            }
            // The non-null assertion holds here because the branch above assigns the field
            // whenever it was null.
            val trueTimeInitializer: TrueTimeInitializer = module.trueTimeInitializer!!
            // This is Dagger's guard that a provides method did not return null; it throws a
            // NullPointerException if it did.
            Preconditions.checkNotNullFromProvides(trueTimeInitializer)
            return trueTimeInitializer
        }
    }
}
