/*
 * Persists the theme mode in user settings and applies it as AppCompat's default night mode;
 * update resyncs that global mode with the stored value.
 */
package ru.renlero.flex.base.data

import ru.renlero.flex.base.data.model.Theme
import app.settings.UserSettingsProvider
import androidx.appcompat.app.AppCompatDelegate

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
            AppCompatDelegate.setDefaultNightMode(value.value)
        }

    override fun update() {
        val currentValue = AppCompatDelegate.getDefaultNightMode()
        val storedTheme = theme
        // The assignment runs only on a mismatch, so storage and night mode are rewritten only
        // when they differ.
        if (currentValue != storedTheme.value) {
            theme = storedTheme
        }
    }
}
