package app.di.factories

import app.settings.UserSettingsProvider
import ru.renlero.flex.base.data.ThemeManagerImpl

class ThemeManagerFactory(
    val settingsRepository: me.a_2<UserSettingsProvider>,
) : hd.c_2<ThemeManagerImpl> {
    /**
     * Not cached: each call builds a fresh ThemeManagerImpl.
     */
    override fun get(): ThemeManagerImpl =
        ThemeManagerImpl(
            settingsRepository = settingsRepository.get(),
        )
}
