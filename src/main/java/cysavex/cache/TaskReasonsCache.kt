package cysavex.cache

import app.settings.UserSettingsProvider
import prefs.SharedPreferencesProvider

/** The reasons worker's per-user cache; the reason sets themselves are kept in the task store (see TaskTroubleRepository). */
class TaskReasonsCache(
    val preferencesProvider: SharedPreferencesProvider,
    val userPreferencesRepository: UserSettingsProvider,
)
