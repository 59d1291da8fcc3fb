/*
 * Builds a TrueTimeRepositoryImpl in the Dagger Factory style. get resolves each dependency from
 * its provider at call time and hands the values to the static provideNtpTimeSource, which
 * constructs the repository. No instance is kept, so every get call yields a new repository.
 */
package truetime2

import android.content.Context
import ru.renlero.flex.base.data.sharedpreferences.AppSystemSharedPreferences
import ru.renlero.flex.truetime.data.TrueTimeApi
import ru.renlero.flex.truetime.data.model.raw.NtpModelRaw
import ru.renlero.flex.truetime.data.model.raw.NtpModelRaw_MapperToNtpModel_Factory
import truetime.TrueTimePreferences
import truetime.sync.TrueTimeRepositoryImpl
import dagger.internal.Factory
import javax.inject.Provider

class NtpTimeSourceFactory(
    private val module: TrueTimeModule,
    private val contextProvider: Provider<Context>,
    private val apiProvider: Provider<TrueTimeApi>,
    private val trueTimePreferencesProvider: Provider<TrueTimePreferences>,
    private val appSystemSharedPreferencesProvider: Provider<AppSystemSharedPreferences>,
    private val mapperProvider: NtpModelRaw_MapperToNtpModel_Factory,
) : Factory<TrueTimeRepositoryImpl> {

    /**
     * The mapper comes from a concrete generated factory rather than an Provider provider.
     */
    override fun get(): TrueTimeRepositoryImpl =
        provideNtpTimeSource(
            module,
            contextProvider.get(),
            apiProvider.get(),
            trueTimePreferencesProvider.get(),
            appSystemSharedPreferencesProvider.get(),
            mapperProvider.get(),
        )

    companion object {

        // Takes already resolved values, so code holding the dependencies directly can build the
        // repository without providers. Unlike the initializer factory, it creates a new instance
        // on each call and never stores it on the module.
        fun provideNtpTimeSource(
            module: TrueTimeModule,
            context: Context,
            api: TrueTimeApi,
            trueTimePreferences: TrueTimePreferences,
            appSystemSharedPreferences: AppSystemSharedPreferences,
            mapper: NtpModelRaw.MapperToNtpModel,
        ): TrueTimeRepositoryImpl = TrueTimeRepositoryImpl(
            context,
            api,
            trueTimePreferences,
            appSystemSharedPreferences,
            mapper,
        )
    }
}
