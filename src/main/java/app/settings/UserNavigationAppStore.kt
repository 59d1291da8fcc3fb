/*
 * Saves the chosen navigation app's package name in a user settings preference and reads it back
 * as a Single.
 */
package app.settings

import app.rx2.toJustSingle
import io.reactivex.Single

class UserNavigationAppStore(private val userPreferencesRepository: UserSettingsProvider) : NavigationAppStorage {

    override fun setSavedNavigationApp(packageName: String) {
        userPreferencesRepository.savedNavigationApp.value = packageName
    }

    /**
     * The preference value is read when this method is called, not when the Single is subscribed.
     */
    override fun getSavedNavigationApp(): Single<String> =
        userPreferencesRepository.savedNavigationApp.value.toJustSingle()
}
