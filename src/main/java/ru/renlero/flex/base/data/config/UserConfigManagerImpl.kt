/*
 * Always returns the fixed UserConfig.FLEX_CONFIG constant, whatever the injected settings
 * provider holds.
 */
package ru.renlero.flex.base.data.config

import ru.renlero.flex.base.data.model.user.UserConfig
import app.settings.UserSettingsProvider

class UserConfigManagerImpl(
    private val userPreferencesRepository: UserSettingsProvider
) : UserConfigManager {

    override fun getUserConfig(): UserConfig = UserConfig.FLEX_CONFIG
}
