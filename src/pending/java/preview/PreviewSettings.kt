package preview

import app.di.factory2.MoneyUtil
import app.settings.UserSettingsProvider

/**
 * Holds a MoneyUtil and a UserSettingsProvider privately and exposes neither of them.
 */
class PreviewSettings(
    private val moneyUtil: MoneyUtil,
    private val userPreferencesRepository: UserSettingsProvider
)
