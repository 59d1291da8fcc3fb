package app.settings

import app.rx2.toJustSingle
import yd.p_2

class UserNavigationAppStore(private val userPreferencesRepository: UserSettingsProvider) : NavigationAppStorage {

    override fun setSavedNavigationApp(packageName: String) {
        userPreferencesRepository.savedNavigationApp.value = packageName
    }

    /**
     * The value is read when this is called, so later changes are not seen.
     */
    override fun getSavedNavigationApp(): p_2<String> =
        userPreferencesRepository.savedNavigationApp.value.toJustSingle()
}
