package ru.renlero.flex.base.data

import ru.renlero.flex.base.data.model.Theme
import app.settings.UserSettingsProvider
import theme.AppTheme

class ThemeManagerImpl(
    private val userPreferencesRepository: UserSettingsProvider
) : ThemeManager {

    override var theme: Theme
        get() {
            val mode = userPreferencesRepository.themeMode.value
            return Theme.getByThemeMode(mode)
        }
        set(value) {
            userPreferencesRepository.themeMode.value = value.value
            AppTheme.applyTheme(value.value)
        }

    override fun update() {
        val currentValue = AppTheme.currentValue
        val storedTheme = theme
        // Skips applyTheme when the active theme already matches the stored one.
        if (currentValue != storedTheme.value) {
            theme = storedTheme
        }
    }
}
