/*
 * Dagger factory for the release notes store. Each get call resolves context, Gson, string source,
 * system preferences and user config from their providers and passes them to the static builder,
 * so every call yields a new store with no caching. The static builder lets generated code build
 * the store from already resolved values.
 */
package app.releasenotes.di

import android.content.Context
import releasenotes.data.ReleaseNotesRepository as ReleaseNotesStoreImpl
import com.google.gson.Gson
import dagger.internal.Factory
import javax.inject.Provider
import presentation.strings.StringSource
import presentation.strings.StateHolderFactory as StringSourceFactory
import app.releasenotes.di.PreferencesProvider as AppSystemSharedPreferencesFactory
import app.releasenotes.di.UserConfigManagerProvider as UserConfigManagerFactory
import ru.renlero.flex.base.data.config.UserConfigManager
import ru.renlero.flex.base.data.sharedpreferences.AppSystemSharedPreferences

class ReleaseNotesModule(
    private val contextProvider: Provider<Context>,
    private val gsonProvider: Provider<Gson>,
    releaseNoteMapperProvider: StringSourceFactory,
    preferencesProvider: AppSystemSharedPreferencesFactory,
    userConfigManagerProvider: UserConfigManagerFactory,
) : Factory<ReleaseNotesStoreImpl> {

    /**
     * Each typed factory is kept only as a Provider of its value type, so the class relies on
     * nothing but the get contract.
     */
    private val releaseNoteMapperProvider: Provider<out StringSource> = releaseNoteMapperProvider
    private val preferencesProvider: Provider<out AppSystemSharedPreferences> = preferencesProvider
    private val userConfigManagerProvider: Provider<out UserConfigManager> = userConfigManagerProvider

    /**
     * The user config manager is resolved inline, after the preferences, but all values reach the
     * constructor in the same order as the builder's parameters.
     */
    override fun get(): ReleaseNotesStoreImpl {
        val context = contextProvider.get()
        val gson = gsonProvider.get()
        val releaseNoteMapper = releaseNoteMapperProvider.get()
        val preferences = preferencesProvider.get()

        return provideReleaseNotesStore(
            context,
            gson,
            userConfigManagerProvider.get(),
            preferences,
            releaseNoteMapper,
        )
    }

    companion object {

        /**
         * JvmStatic makes this callable from Java as a plain static method on the module class.
         */
        @JvmStatic
        fun provideReleaseNotesStore(
            context: Context,
            gson: Gson,
            userConfigManager: UserConfigManager,
            appSystemSharedPreferences: AppSystemSharedPreferences,
            releaseNoteMapper: StringSource,
        ): ReleaseNotesStoreImpl {
            return ReleaseNotesStoreImpl(
                context,
                gson,
                userConfigManager,
                appSystemSharedPreferences,
                releaseNoteMapper,
            )
        }
    }
}
