package truetime2

import com.google.gson.internal.i_2
import hd.c_2
import me.a_2
import ru.renlero.flex.base.data.sharedpreferences.AppSystemSharedPreferences
import ru.renlero.flex.base.data.worker.WorkerHelper
import time2.TrueTimeInitializer
import truetime.TrueTimeManager
import truetime.TrueTimePreferences

/**
 * The initializer lives in module, so every factory given the same module hands out one shared
 * instance.
 */
class TrueTimeInitializerFactory(
    private val module: TrueTimeModule,
    private val workerHelperProvider: a_2<WorkerHelper>,
    private val trueTimePreferencesProvider: a_2<TrueTimePreferences>,
    private val appSystemSharedPreferencesProvider: a_2<AppSystemSharedPreferences>,
) : c_2<TrueTimeInitializer> {

    /**
     * All three providers are resolved on every get(), even when module already holds an
     * initializer.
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
            // Only the first call builds TrueTimeManager. Later calls return the stored one and
            // their arguments have no effect.
            if (module.trueTimeInitializer == null) {
                module.trueTimeInitializer = TrueTimeManager(
                    workerHelper,
                    trueTimePreferences,
                    appSystemSharedPreferences,
                )
            }
            val trueTimeInitializer: TrueTimeInitializer = module.trueTimeInitializer!!
            i_2.f(trueTimeInitializer)
            return trueTimeInitializer
        }
    }
}
