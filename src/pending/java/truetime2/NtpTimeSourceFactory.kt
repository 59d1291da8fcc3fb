package truetime2

import android.content.Context
import ru.renlero.flex.base.data.sharedpreferences.AppSystemSharedPreferences
import ru.renlero.flex.truetime.data.TrueTimeApi
import ru.renlero.flex.truetime.data.model.raw.NtpModelRaw
import ru.renlero.flex.truetime.data.model.raw.NtpModelRaw_MapperToNtpModel_Factory
import truetime.TrueTimePreferences
import truetime.sync.TrueTimeRepositoryImpl
import hd.c_2
import me.a_2

class NtpTimeSourceFactory(
    private val module: TrueTimeModule,
    private val contextProvider: a_2<Context>,
    private val apiProvider: a_2<TrueTimeApi>,
    private val trueTimePreferencesProvider: a_2<TrueTimePreferences>,
    private val appSystemSharedPreferencesProvider: a_2<AppSystemSharedPreferences>,
    private val mapperProvider: NtpModelRaw_MapperToNtpModel_Factory,
) : c_2<TrueTimeRepositoryImpl> {

    /**
     * The mapper comes from a concrete generated factory rather than an a_2 provider.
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

        // Nothing is stored in module: each call builds a new TrueTimeRepositoryImpl. Module is
        // taken as a parameter, but the repository is created without it.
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
